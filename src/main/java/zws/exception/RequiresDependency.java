/*
 * Exception with an optional message; the no-argument constructor leaves the message null.
 */
package zws.exception;

public class RequiresDependency extends Exception
{
	public RequiresDependency()
	{
	}
	public RequiresDependency(String msg)
	{
		super(msg);
	}
}
