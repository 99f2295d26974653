/*
 * Base for logical ops on one operand, which stays null until bind, add or setLogical sets it.
 */
package zws.logical;

public abstract class UnaryLogicalOpBase 
extends    LogicalOpBase
implements UnaryLogicalOp
//==================
{
	/**
	 * bind and add both replace the one operand.
	 */
	public void      bind( LogicalOp left ) { setLogical( left ); };
	public void      add ( LogicalOp right ) { setLogical( right ); };
	public LogicalOp getLogical() { return logical; };
	public void      setLogical( LogicalOp l ) { logical = l; };
	//-- data
	private LogicalOp logical = null;
}
