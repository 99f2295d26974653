/*
 * Filter for one object at a time that can also run as an operation.
 */
package zws.data.filter;

public interface UnitFilter extends Filter, zws.op.Op
{
	public abstract Object filter(Object data) throws Exception;

	public abstract boolean keep(Object data) throws Exception;
}
