package zws.exception;

/**
 *Exception signifying that a user or entity is not connected.
 *
 */
public class NotConnected extends Exception
{
	/**
	 * The message is just the user or entity name.
	 */
	public NotConnected(String name)
	{
		super (name);
	}
}
