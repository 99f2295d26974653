/*
 * Exception whose message says the given object, via its toString, is the list's first item.
 */
package zws.exception;

public class StartOfList extends Exception
{
	public StartOfList(Object o)
	{
		super(o.toString()+" is the first item in the list");
	}
}
