/*
 * Exception whose message is the given name, passed through unchanged.
 */
package zws.exception;

public class NotSynchronized extends Exception
{
	public NotSynchronized(String name)
	{
		super(name);
	}
}
