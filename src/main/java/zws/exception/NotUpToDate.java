/*
 * Exception that keeps the out-of-date Origin and, when given, the current Origin, so callers can
 * read both back through the getters instead of parsing the message.
 */
package zws.exception;

import zws.origin.Origin;

public class NotUpToDate extends Exception
{
	public NotUpToDate(Origin outOfDateVersion)
	{
		super(outOfDateVersion.toString());
		oldVersion=outOfDateVersion;
	}
	public NotUpToDate(Origin outOfDateVersion,Origin goodVersion)
	{
		super(outOfDateVersion.toString() + " is out of date from "
				+ goodVersion);
		oldVersion=outOfDateVersion;
		newVersion=goodVersion;
	}
	public Origin getOldVersion()
	{
		return oldVersion;
	}
	public Origin getNewVersion()
	{
		return newVersion;
	}
	private Origin oldVersion=null;
	/**
	 * Stays null when the one-argument constructor is used, so callers of getNewVersion must
	 * handle null.
	 */
	private Origin newVersion=null;
}
