/*
 * NAND over at least two list operands: true unless every operand is true.
 */
package zws.logical;

import java.util.Iterator;

public class Nand 
extends ListLogicalOpBase
//==================
{    
	public boolean isTrue() 
	throws Exception {
	    if ( 2 > getLogicals().size() ) { 
	        throw new LogicException ( "Tried to NAND " + getLogicals().size() + "elements together. Need at least 2." );
	    }
		Iterator i = getLogicals().iterator();
		LogicalOp logical = (LogicalOp) i.next(); 
		boolean keepNanding = logical.isTrue();
		// Evaluation stops at the first false operand, which already makes the result true; [true,
		// true] gives false.
		while ( keepNanding && i.hasNext() ) { 
			logical     = (LogicalOp) i.next();
			keepNanding = logical.isTrue();
		}
		return !keepNanding;
	}    
}
