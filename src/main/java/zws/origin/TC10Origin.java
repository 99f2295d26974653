/*
 * Holds the Teamcenter 10 fields that concrete origins share and converts the state part of their
 * text form. getState writes release level, lock status and owner, and loadState reads them back
 * in the same order. Time text goes through convertToMilliSecs.
 */
package zws.origin;

import java.util.List;
import java.util.StringTokenizer;

import zws.exception.CanNotMaterialize;

/**
 * Common part of the Teamcenter 10 origins: the uid that starts every unique sequence and the
 * state fields release level, lock status and owner. The setters keep the text they are given, so
 * NA written for a null field reads back as the NA text.
 */
public abstract class TC10Origin extends OriginBase
{
	public String getUid() { return uid; }
	public void setUid(String s) { uid = s; }

	public String getReleaseLevel() { return releaseLevel; }
	public void setReleaseLevel(String s) { releaseLevel = s; }

	public String getLockStatus() { return lockStatus; }
	public void setLockStatus(String s) { lockStatus = s; }

	public String getOwner() { return owner; }
	public void setOwner(String s) { owner = s; }

	/**
	 * The time token as toString writes it: decimal milliseconds.
	 */
	public long convertToMilliSecs(String time) throws CanNotMaterialize
	{
		try {
			// Example: " 1234 " trims to 1234, while non-numeric text throws CanNotMaterialize; a
			// null time throws NullPointerException from trim instead.
			return Long.parseLong(time.trim());
		} catch (NumberFormatException e) {
			throw new CanNotMaterialize("Teamcenter Origin", "Time of creation is not in milliseconds", time);
		}
	}

	/**
	 * Release level, lock status and owner joined by delim, NA for null.
	 */
	public String getState()
	{
		return (null == releaseLevel ? NA : releaseLevel) + delim
			+ (null == lockStatus ? NA : lockStatus) + delim
			+ (null == owner ? NA : owner);
	}

	/**
	 * Reads the getState layout. A null state leaves the fields unchanged, and missing trailing
	 * tokens leave their fields unchanged.
	 */
	public void loadState(String state)
	{
		if (null == state) return;
		// StringTokenizer drops empty tokens, so each token present fills the next field in order.
		StringTokenizer tokens = new StringTokenizer(state, delim);
		if (tokens.hasMoreTokens()) setReleaseLevel(tokens.nextToken());
		if (tokens.hasMoreTokens()) setLockStatus(tokens.nextToken());
		if (tokens.hasMoreTokens()) setOwner(tokens.nextToken());
	}

	public List getStateChangeEvents(Origin newOrigin) { return null; }

	private String uid = null;
	private String releaseLevel = null;
	private String lockStatus = null;
	private String owner = null;
}
