/*
 * Contract for a logical operation with a single operand, set through bind, add or setLogical.
 */
package zws.logical;

public interface UnaryLogicalOp 
extends LogicalOp
//=================
{
	public void bind ( LogicalOp left );
	public void add  ( LogicalOp right );
	public boolean isTrue()  throws Exception;
	public boolean isFalse() throws Exception;
	public LogicalOp getLogical();
	public void      setLogical( LogicalOp logical );
}
