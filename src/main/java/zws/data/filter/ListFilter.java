/*
 * Filter that is also a list operation, filtering a whole collection without returning a value.
 */
package zws.data.filter;

public interface ListFilter extends Filter, zws.op.ListOp
{
	public abstract void filter(java.util.Collection raw_materials) throws Exception;

	public abstract boolean keep(Object data) throws Exception;
}
