/*
 * Describes an Agile item's origin and converts it to and from a delimited string. toString writes
 * domain, server, datasource type, datasource name, creation time in milliseconds, ID and name,
 * joined by delim, and load reads the same seven fields back in that order. The datasource type
 * carries the class name: FROM_AGILE ("agile"), then a dot and the class name with its spaces
 * turned into dots, which loadDatasourceType turns back.
 */
package zws.origin;

import java.util.List;
import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;

public class AgileOrigin extends OriginBase
{

	public AgileOrigin()
	{}

	/**
	 * Only the class name is set here, parsed from the type string; domain, server, ID and name
	 * are not set.
	 */
	public AgileOrigin(String datasourceType)
		throws CanNotMaterialize
	{	loadDatasourceType(datasourceType);	}

	public AgileOrigin(String domainName,
		String serverName,
		String datasourceName,
		String agileObjectID,
		String agileClassName,
		String partNumber)
	{
		setDatasourceName(datasourceName);
		setID(agileObjectID);
		setAgileClassName(agileClassName);
		setName(partNumber);
		setDomainName(domainName);
		setServerName(serverName);
	}

	/**
	 * Leaves the domain and server names unset, unlike the six-argument constructor.
	 */
	public AgileOrigin(String datasourceName,
		String agileObjectID,
		String agileClassName,
		String partNumber)
	{
		setDatasourceName(datasourceName);
		setID(agileObjectID);
		setAgileClassName(agileClassName);
		setName(partNumber);
	}

	public String getID()
	{	return id;	}

	public void setID(String s)
	{	id = s;	}

	public String getAgileClassName()
	{	return agileClassName;	}

	public void setAgileClassName(String s)
	{	agileClassName = s;	}

	/**
	 * Example: class name "Change Order" gives "agile.Change.Order"; with no class name the result
	 * is just "agile".
	 */
	public String getDatasourceType()
	{
		String t = FROM_AGILE;
		if (getAgileClassName() != null) {
			t = t + dot + getAgileClassName().replace(space, dot);
		}
		return t;
	}

	public String getUniqueSequence()
	{	return id;	}

	public String getState()
	{	return NA;	}

	public String getRevision()
	{	return revision;	}

	public void setRevision(String s)
	{	revision = s;	}

	public List getStateChangeEvents(Origin newOrigin)
	{	return null;	}

	public void load(String originAsString)
		throws CanNotMaterialize
	{
		// All seven fields must be present or CanNotMaterialize is thrown, and tokens after the
		// seventh are ignored; StringTokenizer returns no empty tokens, so two delimiters in a row
		// count as one.
		StringTokenizer tokens = new StringTokenizer(originAsString, delim);
		if (tokens.hasMoreTokens()) {
			setDomainName(tokens.nextToken());
			if (tokens.hasMoreTokens()) {
				setServerName(tokens.nextToken());
				if (tokens.hasMoreTokens()) {
					loadDatasourceType(tokens.nextToken());
				}
				if (tokens.hasMoreTokens()) {
					setDatasourceName(tokens.nextToken());
					if (tokens.hasMoreTokens()) {
						// A creation time that is not a number makes Long.valueOf throw
						// NumberFormatException, not CanNotMaterialize.
						setTimeOfCreationInMillis(Long.valueOf(tokens.nextToken()));
						if (tokens.hasMoreTokens()) {
							setID(tokens.nextToken());
							if (tokens.hasMoreTokens()) {
								setName(tokens.nextToken());
							}
							else {
								throw new CanNotMaterialize("Origin",
									"Not enough tokens delimited by " + delim,
									originAsString);
							}
						}
						else {
							throw new CanNotMaterialize("Origin",
								"Not enough tokens delimited by " + delim,
								originAsString);
						}
					}
					else {
						throw new CanNotMaterialize("Origin",
							"Not enough tokens delimited by " + delim,
							originAsString);
					}
				}
				else {
					throw new CanNotMaterialize("Origin",
						"Not enough tokens delimited by " + delim,
						originAsString);
				}
			}
			else {
				throw new CanNotMaterialize("Origin",
					"Not enough tokens delimited by " + delim,
					originAsString);
			}
		}
		else {
			throw new CanNotMaterialize("Origin",
				"Not enough tokens delimited by " + delim,
				originAsString);
		}
	}

	private void loadDatasourceType(String datasourceType)
		throws CanNotMaterialize
	{
		// Any type beginning with "agile" passes, so "agile-eco" and "agile-sdk.Part" are accepted
		// too.
		if (!datasourceType.startsWith(FROM_AGILE)) {
			throw new CanNotMaterialize("Agile Origin",
				"Repository type is not Agile", datasourceType);
		}
		// class name follows the first dot, with dots turned back into spaces
		String className = null;
		int idx = datasourceType.indexOf(dot);
		// Since the type starts with "agile", a found dot is at index 5 or later, so this test
		// only rules out a missing dot. Tracing "agile.Change.Order": the rest, "Change.Order",
		// becomes "Change Order"; a type with no dot leaves the class name null.
		if (idx > 0) {
			className = datasourceType.substring(idx + 1).replace(dot, space);
		}
		setAgileClassName(className);
	}

	/**
	 * Sets the same ID that getUniqueSequence returns.
	 */
	public void loadUniqueSequence(String sequence)
		throws CanNotMaterialize
	{	setID(sequence);	}

	public void loadState(String state)
	{}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		// Null fields are written as the text "null".
		b.append(getDomainName()).append(delim);
		b.append(getServerName()).append(delim);
		b.append(getDatasourceType()).append(delim);
		b.append(getDatasourceName()).append(delim);
		b.append(getTimeOfCreationInMillis()).append(delim);
		b.append(getID()).append(delim);
		b.append(getName());
		return b.toString();
	}

	/**
	 * XML representation is not supported.
	 *
	 * @return		always null
	 */
	public String toXML()
	{	return null;	}

	private String agileClassName = null;
	private String id = null;
	private String revision = null;

	/**
	 * Holds the same Names.ORIGIN_DELIMITER value as Origin.delim; because it is not final,
	 * assigning it changes the separator for both toString and load.
	 */
	public static String delim = Names.ORIGIN_DELIMITER;
	public static char dot = '.';
	public static char space = ' ';
}
