package zws.exception;

import zws.origin.Origin;

/**
 *Thrown when two different versions of the same file are found.
 *
 */
public class MultipleVersionsOfSameFile extends Exception
{
	public MultipleVersionsOfSameFile(Origin o1,Origin o2)
	{
		// Both origins must be non-null, since the message brackets each unique ID.
		super("[" + o1.getUniqueID() + "] : [" + o2.getUniqueID() + "]");
	}
}
