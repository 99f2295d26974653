/*
 * A Call that never waits for the launched shell, whatever the wait setting says.
 */
package zws.action.util;

public class Launch extends Call
{
	protected boolean getWaitForShell()
	{
		return false;
	}
}
