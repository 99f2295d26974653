/*
 * OR over at least two list operands, evaluated in list order.
 */
package zws.logical;

import java.util.Iterator;

public class Or 
extends ListLogicalOpBase
{    
	public boolean isTrue() 
	throws Exception {
	    if ( 2 > getLogicals().size() ) { 
	        throw new LogicException ( "Tried to OR " + getLogicals().size() + "elements together. Need at least 2." );
	    }
		Iterator i = getLogicals().iterator();
		LogicalOp logical = (LogicalOp) i.next(); 
		boolean orMatched = logical.isTrue();
		// Evaluation stops at the first true operand, so [false, true, x] returns true without
		// evaluating x.
		while ( !orMatched && i.hasNext() ) { 
			logical   = (LogicalOp) i.next();
			orMatched = logical.isTrue();
		}
		return orMatched;		
	}    
}
