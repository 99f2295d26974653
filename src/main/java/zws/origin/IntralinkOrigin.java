/*
 * Describes where an Intralink item came from and converts it to and from one delimited text line.
 * toString writes the routing fields, the creation millis, the unique sequence and the state in
 * that order, and load reads them back in the same order. Load reads every token through next,
 * which throws CanNotMaterialize when a required token is missing. The state tokens are optional
 * on load. NA in them becomes null, and na writes null back as NA.
 */
package zws.origin;

import java.util.List;
import java.util.StringTokenizer;

import zws.exception.CanNotMaterialize;

/**
 * Origin of an Intralink 3.x item: name, branch, revision and version. Text form: domain, server,
 * type, datasource name, creation millis, name, branch, revision, version, then the state
 * (location, release level, lock status, owner), NA for null.
 */
public class IntralinkOrigin extends OriginBase
{
	public String getDatasourceType() { return datasourceType; }

	public String getBranch() { return branch; }
	public void setBranch(String s) { branch = s; }

	public String getRevision() { return revision; }
	public void setRevision(String s) { revision = s; }

	public String getVersion() { return version; }
	public void setVersion(String s) { version = s; }

	public String getReleaseLevel() { return releaseLevel; }
	/**
	 * NA in any letter case becomes null, so reading back what getState wrote restores the null
	 * fields.
	 */
	public void setReleaseLevel(String s) { releaseLevel = NA.equalsIgnoreCase(s) ? null : s; }

	public String getLockStatus() { return lockStatus; }
	public void setLockStatus(String s) { lockStatus = NA.equalsIgnoreCase(s) ? null : s; }

	public String getOwner() { return owner; }
	public void setOwner(String s) { owner = NA.equalsIgnoreCase(s) ? null : s; }

	public String getUniqueSequence()
	{
		// Name, branch, revision and version joined by delim; a null part is written as the text
		// null.
		return getName() + delim + getBranch() + delim + getRevision() + delim + getVersion();
	}

	public String getUniqueIDDisplay()
	{
		// Example: name a.prt, branch main, revision A and version 3 give a.prt [main/A.3].
		return getName() + " [" + getBranch() + "/" + getRevision() + "." + getVersion() + "]";
	}

	public String getState()
	{
		return na(getLocation()) + delim + na(releaseLevel) + delim + na(lockStatus) + delim + na(owner);
	}

	public List getStateChangeEvents(Origin newOrigin) { return null; }

	/**
	 * Any type starting with FROM_ILINK is accepted and kept.
	 */
	public void load(String originAsString) throws CanNotMaterialize
	{
		// StringTokenizer skips empty tokens, so two delimiters in a row count as one, and an
		// empty field shifts every later field one place to the left.
		StringTokenizer tokens = new StringTokenizer(originAsString, delim);
		setDomainName(next(tokens, originAsString));
		setServerName(next(tokens, originAsString));
		String type = next(tokens, originAsString);
		// A rejected type throws after the domain and server names have already been set on this
		// object.
		if (!type.startsWith(FROM_ILINK)) {
			throw new CanNotMaterialize("Intralink Origin", "Repository type is not Intralink", originAsString);
		}
		datasourceType = type;
		setDatasourceName(next(tokens, originAsString));
		try {
			// Only a NumberFormatException is mapped here, because a missing token has already
			// failed inside next.
			setTimeOfCreationInMillis(Long.parseLong(next(tokens, originAsString)));
		} catch (NumberFormatException e) {
			throw new CanNotMaterialize("Intralink Origin", "Time of creation is not a number", originAsString);
		}
		setName(next(tokens, originAsString));
		setBranch(next(tokens, originAsString));
		setRevision(next(tokens, originAsString));
		setVersion(next(tokens, originAsString));
		// Any state token that is absent leaves its field at its current value.
		loadState(tokens);
	}

	public void loadUniqueSequence(String sequence) throws CanNotMaterialize
	{
		// Reads only the four identity tokens; extra tokens are ignored, and the routing and state
		// fields stay as they were.
		StringTokenizer tokens = new StringTokenizer(sequence, delim);
		setName(next(tokens, sequence));
		setBranch(next(tokens, sequence));
		setRevision(next(tokens, sequence));
		setVersion(next(tokens, sequence));
	}

	public void loadState(String state)
	{
		if (null != state) loadState(new StringTokenizer(state, delim));
	}

	private void loadState(StringTokenizer tokens)
	{
		// Location goes through OriginBase.setLocation, which also turns NA into null.
		if (tokens.hasMoreTokens()) setLocation(tokens.nextToken());
		if (tokens.hasMoreTokens()) setReleaseLevel(tokens.nextToken());
		if (tokens.hasMoreTokens()) setLockStatus(tokens.nextToken());
		if (tokens.hasMoreTokens()) setOwner(tokens.nextToken());
	}

	public String toString()
	{
		// Written in the same order that load reads back: routing, time, unique sequence, state.
		return getDomainName() + delim + getServerName() + delim + getDatasourceType() + delim
			+ getDatasourceName() + delim + getTimeOfCreationInMillis() + delim
			+ getUniqueSequence() + delim + getState();
	}

	public String toXML() { return null; }

	/**
	 * Every reader shares this helper, so a short line fails with the whole original text in the
	 * error.
	 */
	private static String next(StringTokenizer tokens, String text) throws CanNotMaterialize
	{
		if (!tokens.hasMoreTokens()) {
			throw new CanNotMaterialize("Origin", "Not enough tokens delimited by " + delim, text);
		}
		return tokens.nextToken();
	}

	private static String na(String s) { return (null == s) ? NA : s; }

	/**
	 * Holds the bare FROM_ILINK prefix until load reads a longer type.
	 */
	private String datasourceType = FROM_ILINK;
	private String branch = null;
	private String revision = null;
	private String version = null;
	private String releaseLevel = null;
	private String lockStatus = null;
	private String owner = null;
}
