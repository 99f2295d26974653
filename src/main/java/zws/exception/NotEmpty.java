/*
 * Exception whose message is the given location string, passed through unchanged.
 */
package zws.exception;

public class NotEmpty  extends Exception
{
	public NotEmpty(String location)
	{
		super(location);
	}
}
