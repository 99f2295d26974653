/*
 * Runs filtering as an operation: execute filters the bound object and stores the result.
 * Subclasses supply only keep.
 */
package zws.data.filter;

public abstract class UnitFilterBase
	extends zws.op.OpBase
	implements UnitFilter
{
	public void execute() throws Exception 
	{ 
		setResult(filter(getBinding())); 
	}

	public Object filter(Object data) throws Exception
	{
		// A rejected object gives null, so a null result cannot be told apart from a null input
		// that was kept.
		if (this.keep(data)) { return data; }
		return null;
	}

	public abstract boolean keep(Object data) throws Exception;
}
