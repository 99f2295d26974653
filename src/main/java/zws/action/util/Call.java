/*
 * Runs an external executable as an action. execute reads the executable, working directory and
 * wait setting through the action's value lookup, then runs each argument Op in the order added,
 * using the action's context. Each op's result text becomes one command-line argument. Only after
 * all of that does it hand everything to zws.op.util.Call to run. The many executable,
 * working-directory and wait fields only store what the setters receive; execute itself reads by
 * key through getString and getRequiredString, not from them.
 */
package zws.action.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.action.ActionBase;
import zws.op.Op;

public class Call extends ActionBase
{
	public void execute()
		throws Exception
	{
		// This op does the actual launch; this action only gathers its settings and arguments for
		// it.
		zws.op.util.Call caller = new zws.op.util.Call();
		caller.setExecutablePath(getRequiredString("executable"));
		caller.setWorkingDirectory(getString("workingDirectory"));
		caller.setWaitForShell(getWaitForShell());
		// Arguments are evaluated here at run time, not when added, so each op sees the context as
		// it is now.
		Iterator iterator = this.arguments.iterator();
		while (iterator.hasNext())
		{
			Op op = (Op) iterator.next();
			// The context is set on every op right before it runs, so ops added earlier still use
			// this action's current context.
			op.setContext(getContext());
			op.execute();
			caller.addArgument(op.getResult().toString());
		}
		// Reached only after every argument op has run; an exception from any of them ends execute
		// before the executable starts.
		caller.execute();
	}

	/**
	 * Parsed with Boolean.valueOf: "true" in any letter case gives true, any other text such as
	 * "yes" or "1" gives false, and no value at all gives true. Launch overrides this to always
	 * return false.
	 */
	protected boolean getWaitForShell()
	{
		String waitForShell = getString("wait");
		if (null != waitForShell)
		{
			return Boolean.valueOf(waitForShell).booleanValue();
		}
		return true;
	}

	/**
	 * Appends an argument op; the Vector keeps insertion order, which becomes the order of the
	 * arguments on the command line.
	 */
	public void add(Op op)
	{
		arguments.add(op);
	}

	public String getExecutable()
	{
		return this.executable;
	}
	public void setExecutable(String value)
	{
		this.executable = value;
	}
	
	public String getMetaExecutable()
	{
		return this.metaExecutable;
	}
	public void setMetaExecutable(String value)
	{
		this.metaExecutable = value;
	}
	
	public String getCtxExecutable()
	{
		return this.ctxExecutable;
	}
	public void setCtxExecutable(String value)
	{
		this.ctxExecutable = value;
	}
	
	public Op getExecutableOp()
	{
		return this.executableOp;
	}
	public void setExecutableOp(Op op)
	{
		this.executableOp = op;
	}
	
	public String getCtxDefaultExecutable()
	{
		return this.ctxDefaultExecutable;
	}
	public void setCtxDefaultExecutable(String value)
	{
		this.ctxDefaultExecutable = value;
	}
	
	public String getWorkingDirectory()
	{
		return this.workingDirectory;
	}
	public void setWorkingDirectory(String value)
	{
		this.workingDirectory = value;
	}
	
	public String getMetaWorkingDirectory()
	{
		return this.metaWorkingDirectory;
	}
	public void setMetaWorkingDirectory(String value)
	{
		this.metaWorkingDirectory = value;
	}
	
	public String getCtxWorkingDirectory()
	{
		return this.ctxWorkingDirectory;
	}
	public void setCtxWorkingDirectory(String value)
	{
		this.ctxWorkingDirectory = value;
	}
	
	public Op getWorkingDirectoryOp()
	{
		return this.workingDirectoryOp;
	}
	public void setWorkingDirectoryOp(Op op)
	{
		this.workingDirectoryOp = op;
	}
	
	public String getCtxDefaultWorkingDirectory()
	{
		return this.ctxDefaultWorkingDirectory;
	}
	public void setCtxDefaultWorkingDirectory(String value)
	{
		this.ctxDefaultWorkingDirectory = value;
	}
	
	public String getWait()
	{
		return this.wait;
	}
	public void setWait(String value)
	{
		this.wait = value;
	}
	
	public String getMetaWait()
	{
		return this.metaWait;
	}
	public void setMetaWait(String value)
	{
		this.metaWait = value;
	}
	
	public String getCtxWait()
	{
		return this.ctxWait;
	}
	public void setCtxWait(String value)
	{
		this.ctxWait = value;
	}
	
	public Op getWaitOp()
	{
		return this.waitOp;
	}
	public void setWaitOp(Op op)
	{
		this.waitOp = op;
	}
	
	public String getCtxDefaultWait()
	{
		return this.ctxDefaultWait;
	}
	public void setCtxDefaultWait(String value)
	{
		this.ctxDefaultWait = value;
	}
	
	/**
	 * Stored only through the setters below; execute reads its values by key with getString and
	 * getRequiredString instead of from these fields.
	 */
	private String executable = null;
	private String metaExecutable = null;
	private String ctxExecutable = null;
	private Op executableOp = null;
	private String ctxDefaultExecutable = null;
	private String workingDirectory = null;
	private String metaWorkingDirectory = null;
	private String ctxWorkingDirectory = null;
	private Op workingDirectoryOp = null;
	private String ctxDefaultWorkingDirectory = null;
	private String wait = null;
	private String metaWait = null;
	private String ctxWait = null;
	private Op waitOp = null;
	private String ctxDefaultWait = null;
	private Collection arguments = new Vector();
}
