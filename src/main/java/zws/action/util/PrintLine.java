/*
 * Prints one value to standard output with a label that tells where it came from, then passes the
 * same value on as the action's result. The value comes from get("line"), and the label comes from
 * whichever of the line, metaLine, ctxLine or lineOp fields is set.
 */
package zws.action.util;

import zws.action.ActionBase;
import zws.op.Op;

public class PrintLine extends ActionBase
{
	public void execute()
		throws Exception
	{
		Object lineValue = get("line");
		String prefix = "";
		// The label comes from the first non-null field in this order: line, metaLine, ctxLine,
		// lineOp. For example, with ctxLine set to "part" and a value of "A1", it prints
		// "ctx-part=A1".
		if (null != this.line)
		{
			prefix = "DesignState: ";
		}
		else if (null != this.metaLine)
		{
			prefix = "meta-"+this.metaLine + "=";
		}
		else if (null != this.ctxLine)
		{
			prefix = "ctx-" + this.ctxLine + "=";
		}
		else if (null != this.lineOp)
		{
			prefix = "op: ";
		}

		if (lineValue == null)
		{
			// A null value prints as NULL, but the result set below is still the null itself, not
			// that text.
			prefix += "NULL";
		}
		else
		{
			prefix += lineValue.toString();
		}
		System.out.println(prefix);
		setResult(lineValue);
	}

	/**
	 * Only one op is kept; a second add replaces the first.
	 */
	public void add(Op op)
	{
		this.lineOp = op;
	}

	public Object getLine()
	{
		return this.line;
	}
	public void setLine(Object value)
	{
		this.line = value;
	}
	
	public String getMetaLine()
	{
		return this.metaLine;
	}
	public void setMetaLine(String value)
	{
		this.metaLine = value;
	}
	
	public String getCtxLine()
	{
		return this.ctxLine;
	}
	public void setCtxLine(String value)
	{
		this.ctxLine = value;
	}

	public Op getLineOp()
	{
		return this.lineOp;
	}
	public void setLineOp(Op op)
	{
		this.lineOp = op;
	}

	private Object line = null;
	private String metaLine = null;
	private String ctxLine = null;
	private Op lineOp = null;
}
