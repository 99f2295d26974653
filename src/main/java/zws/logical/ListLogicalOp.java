/*
 * Contract for a logical operation over a collection of operands, replaced whole or added one at a
 * time.
 */
package zws.logical;

import java.util.Collection;

public interface ListLogicalOp 
extends LogicalOp
//=================
{
	public boolean isTrue()  throws Exception;
	public boolean isFalse() throws Exception;
	public void         add( LogicalOp right );
	public Collection   getLogicals();
	public void         setLogicals( Collection logicals );
}
