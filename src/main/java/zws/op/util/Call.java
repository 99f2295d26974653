/*
 * Adapts ExecShell: the setters forward to its calls, and execute waits for the launched program
 * after the inherited start unless waiting was turned off.
 */
package zws.op.util;

import java.io.File;

import zws.util.ExecShell;

/**
 * Runs an executable with the added arguments, passed as they are, and waits for its end when
 * waitForShell is set.
 */
public class Call extends ExecShell
{
	public Call()
	{
		// Each argument is handed to ExecShell exactly as added, without quoting.
		setQuoteArguments(false);
	}

	public void execute() throws Exception
	{
		super.execute();
		if (waitForShell) waitFor();
	}

	public void setExecutablePath(String path)
	{	setExecutable(path);	}

	/**
	 * A null directory runs the program in the current one.
	 */
	public void setWorkingDirectory(String dir)
	{	setWorkingDirectory(null == dir ? null : new File(dir));	}

	public void setWaitForShell(boolean wait)
	{	waitForShell = wait;	}

	public void addArgument(String argument)
	{	addCommandLineArgument(argument);	}

	private boolean waitForShell = true;
}
