package zws.exception;

/**
 *Object is not a string
 *
 */
public class NotAString extends zwsException
{
	/**
	 * The message is o.toString(), so a null argument throws NullPointerException.
	 */
	public NotAString(Object o)
	{
		super(o.toString());
	}
	
}
