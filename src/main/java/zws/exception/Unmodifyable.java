/*
 * Exception whose message appends " is not modifyable" to the given name.
 */
package zws.exception;

public class Unmodifyable extends Exception
{
	public Unmodifyable(String name)
	{
		super(name + " is not modifyable");
	}
}
