/*
 * NOR over at least two list operands: true only when no operand is true.
 */
package zws.logical;

import java.util.Iterator;

public class Nor 
extends ListLogicalOpBase
//==================
{    
	public boolean isTrue() 
	throws Exception {
	    if ( 2 > getLogicals().size() ) { 
	        throw new LogicException ( "Tried to NOR " + getLogicals().size() + "elements together. Need at least 2." );
	    }
		Iterator i = getLogicals().iterator();
		LogicalOp logical = (LogicalOp) i.next(); 
		boolean norMatched = logical.isTrue();
		// Evaluation stops at the first true operand, so [false, true, x] returns false without
		// evaluating x.
		while ( !norMatched && i.hasNext() ) { 
			logical   = (LogicalOp) i.next();
			norMatched = logical.isTrue();
		}
		return !norMatched;
	}    
}
