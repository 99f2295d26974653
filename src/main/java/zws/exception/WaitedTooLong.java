/*
 * Exception for an over-long wait; only the two-argument constructor records the timeout,
 * otherwise getTimeout returns 0.
 */
package zws.exception;

public class WaitedTooLong extends Exception
{
	public WaitedTooLong()
	{
		super();
	}
	public WaitedTooLong(String operation)
	{
		super(operation);
	}
	public WaitedTooLong(String operation,long time)
	{
		super("Waited longer than "+time + ": " + operation);
		timeout=time;
	}
	public long getTimeout()
	{
		return timeout;
	}
	private long timeout=0;
}
