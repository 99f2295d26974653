/*
 * Contract for a logical operation with a left and a right operand, set together through bind or
 * one side at a time.
 */
package zws.logical;

public interface BinaryLogicalOp 
extends LogicalOp
//=================
{
	public void bind ( LogicalOp left, LogicalOp right );
	public void add  ( LogicalOp right );
	public boolean isTrue()  throws Exception;
	public boolean isFalse() throws Exception;
	public LogicalOp getLeftLogical();
	public void      setLeftLogical ( LogicalOp leftSide  );
	public LogicalOp getRightLogical();
	public void      setRightLogical( LogicalOp rightSide );
}
