/*
 * Exception for running out of tokens; one constructor puts the exhausted maximum count into the
 * message.
 */
package zws.exception;

public class NoMoreTokens extends Exception
{
	public NoMoreTokens()
	{
		super("No More Available Tokens");
	}
	public NoMoreTokens(int maxCount)
	{
		super("No More Tokens Available - maximum tokens [" + maxCount + "] have already been taken: ");
	}
}
