/*
 * Exception whose message is the server name passed in, unchanged.
 */
package zws.exception;

public class ServerNotFound extends Exception
{
	public ServerNotFound(String name)
	{
		super(name);
	}
}
