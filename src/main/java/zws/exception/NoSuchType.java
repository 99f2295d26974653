/*
 * Exception carrying an unrecognised type name, unchanged, as its message.
 */
package zws.exception;

public class NoSuchType extends Exception
{
	public NoSuchType(String type)
	{
		super(type);
	}
}
