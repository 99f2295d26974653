package zws.util;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.application.Names;
import zws.op.Op;
import zws.op.OpBase;
import zws.util.stream.StreamRedirect;

/**
 * Runs the executable with each argument as a separate argv entry. execute returns without
 * waiting, so call waitFor or timeout afterwards.
 */
public class ExecShell extends OpBase
{

	public void execute() throws Exception
	{
		dump( getSignature() );

		// A null environment inherits this process's environment. A null working directory uses
		// the current one.
		process = Runtime.getRuntime().exec( getSignature(), null, getWorkingDirectory() );

		// Defaults are made only when none were set, so custom redirects must be set before
		// execute.
		if( null == getStandardOut() )  setStandardOut( new StreamRedirect( process.getInputStream() ) );
		if( null == getStandardError() )  setStandardError( new StreamRedirect( process.getErrorStream() ) );

		 getStandardError().start();
		 getStandardOut().start();
	}

	/**
	 * Both throw IllegalThreadStateException while the process is still running.
	 */
	public Object getResult() { return new Integer( getExitCode() ); }
	public int getExitCode() { return process.exitValue(); }


	public void destroy()    { process.destroy(); }


	/**
	 * Polls every sleepPeriod ms. With duration 1000 and sleepPeriod 200 that is at most five
	 * waits. An interrupt ends polling as a timeout. sleepPeriod must be positive, since wait(0)
	 * blocks until notified.
	 */
	public synchronized int timeout(long duration) throws Exception
	{
		int idx = -1000;
		long waited = 0;
		while(waited < duration)
		{
			try
			{
				idx = process.exitValue();
				process.destroy();
				return idx; //no problems detected 0
			}
			catch(IllegalThreadStateException e)
			{
				try { wait( getSleepPeriod() ); waited += getSleepPeriod(); }
				catch(InterruptedException ex){ waited = duration; }
				catch(Exception ex) { ex.printStackTrace(); }
			}
		}

		// On timeout the process is killed before timeoutOp runs.
		process.destroy();

		if( null != timeoutOp )
			timeoutOp.execute();


        return Names.keyPROCESS_TIMED_OUT; //custom error to term

	}


	/**
	 * Blocks until exit and returns the exit code. InterruptedException propagates.
	 */
	public int waitFor() throws Exception
	{
		int idx = process.waitFor();
		process.destroy();

		return idx; //no problems detected 0
	}

	/**
	 * A null or empty argument becomes an empty quoted pair rather than being dropped.
	 * Already-quoted text is not quoted again.
	 */
	public void addCommandLineArgument(String argument)
	{
		///new check to see if the quote is already there and do not duplicate
		if( null == argument )
            arguments.add(quote+quote);
        else if( 0 == argument.length() )
            arguments.add(quote+quote);
        else if( argument.startsWith(quote) && argument.endsWith(quote) )
            arguments.add(argument);
		else if( getQuoteArguments() )
			arguments.add(quote+argument+quote);
		else
			arguments.add(argument);
	}

	/**
	 * Same rules, but quoteArg replaces the quoteArguments setting.
	 */
	public void addCommandLineArgument(String argument, boolean quoteArg)
	{
		if( null == argument )
			arguments.add(quote+quote);
		else if( 0 == argument.length() )
			arguments.add(quote+quote);
		else if( argument.startsWith(quote) && argument.endsWith(quote) )
			arguments.add(argument);
		else if( quoteArg )
			arguments.add(quote+argument+quote);
		else
			arguments.add(argument);
	}


	/**
	 * Entry 0 is the executable, followed by the arguments in insertion order. With no arguments
	 * the array has one entry.
	 */
	private String[] getSignature()
	{
		String[] signature = new String[getCommandLineArguments().size()+1];

		signature[0] = getExecutable();

		int idx = 1;
		Iterator i = getCommandLineArguments().iterator();
		while( i.hasNext() )
			signature[idx++] = i.next().toString();

		return signature;
	}


	/**
	 * public getter for Collection arguments
	 * @return Collection
	*/
	public Collection getCommandLineArguments() { return arguments; }

	/**
	 * public getter for String executable
	 * @return String
	*/
	public String getExecutable() { return executable; }

	/**
	 * public setter for String executable
	 * @param value
	*/
	public void setExecutable(String value) { executable = value; }

	/**
	 * public getter for File workingDirectory
	 * @return File
	*/
	public File getWorkingDirectory() { return workingDirectory; }

	/**
	 * public setter for File workingDirectory
	 * @param dir
	*/
	public void setWorkingDirectory(File dir) { workingDirectory = dir; }

	/**
	 * public getter for StreamRedirect standardOut
	 * @return StreamRedirect
	*/
	public StreamRedirect getStandardOut() { return standardOut; }

	/**
	 * public setter for StreamRedirect standardOut
	 * @param redirect
	*/
	public void setStandardOut(StreamRedirect redirect) { standardOut = redirect; }

	/**
	 * public getter for StreamRedirect standardError
	 * @return StreamRedirect
	*/
	public StreamRedirect getStandardError() { return standardError; }

	/**
	 * public setter for StreamRedirect standardError
	 * @param redirect
	*/
	public void setStandardError(StreamRedirect redirect) { standardError = redirect; }

	/**
	 * public getter for boolean quoteArguments
	 * @return boolean
	*/
	public boolean getQuoteArguments() { return quoteArguments; }

	/**
	 * public setter for boolean quoteArguments
	 * @param quoteArgs
	*/
	public void setQuoteArguments(boolean quoteArgs) { quoteArguments = quoteArgs; }

	private void dump(String[] args)
	{
		String s = "shell: ";
		int idx = 0;
		while( idx < args.length )
			s += args[idx++]+" ";
	}

	/**
	 * public getter for long sleepPeriod
	 * @return long
	*/
	public long getSleepPeriod() { return sleepPeriod; }

	/**
	 * public setter for long sleepPeriod
	 * @param period
	*/
	public void setSleepPeriod(long period) { sleepPeriod = period; }


	/**
	 * public getter for Op timeoutOp
	 * @return Op
	*/
	public Op getTimeoutFunctor() {return timeoutOp; }

	/**
	 * public setter for Op timeoutOp
	 * @param op
	*/
	public void setTimeoutOp(Op op) { timeoutOp = op; }

	private Process process = null;
	/**
	 * Milliseconds between exit checks in timeout.
	 */
	private long sleepPeriod = 200;
	private Op timeoutOp = null;

	private String         executable = null;

	public  File           workingDirectory = null;
    private Collection arguments = new Vector();
	private boolean quoteArguments = false;

	StreamRedirect  standardError = null;
	StreamRedirect  standardOut   = null;

	private static String	quote	   		 = Names.QUOTE;
};
