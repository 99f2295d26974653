/*
 * An operation that can be evaluated as true or false.
 */
package zws.logical;

public interface LogicalOp
extends zws.op.Op 
//=============
{
	public boolean isTrue()  throws Exception;
	public boolean isFalse() throws Exception;
}
