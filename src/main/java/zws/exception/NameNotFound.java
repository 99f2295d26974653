/*
 * Exception whose message reports a missing name, optionally naming the namespace searched.
 */
package zws.exception;

public class NameNotFound extends Exception
{
	public NameNotFound(String name)
	{
		super(name + " does not exist");
	}
	public NameNotFound(String name,String nameSpace)
	{
		super(name + " does not exist in " + nameSpace);
	}
}
