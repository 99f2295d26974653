/*
 * Base for logical ops that combine a list of operands, which subclasses read through getLogicals.
 */
package zws.logical;

import java.util.Collection;
import java.util.Vector;

public abstract class ListLogicalOpBase 
extends    LogicalOpBase
implements ListLogicalOp
//==================
{
	/**
	 * Operands are kept in the order added.
	 */
	public void       add( LogicalOp right ) { logicals.add( right ); };
	public Collection getLogicals() { return logicals; };
	/**
	 * After this call, add appends to the supplied collection itself.
	 */
	public void       setLogicals( Collection c ) { logicals = c; };
	//-- data
	private Collection logicals = new Vector();
}
