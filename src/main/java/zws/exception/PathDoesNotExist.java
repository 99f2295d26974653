/*
 * Exception whose message is the given path string, passed through unchanged.
 */
package zws.exception;

public class PathDoesNotExist  extends Exception
{
	public PathDoesNotExist(String path)
	{
		super(path);
	}
}
