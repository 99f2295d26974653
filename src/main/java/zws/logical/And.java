/*
 * AND over a list of at least two logical operations, evaluated in list order and stopping at the
 * first false one.
 */
package zws.logical;

import java.util.Iterator;

public class And 
extends ListLogicalOpBase
//==================
{    
	public boolean isTrue() 
	throws Exception {
	    if ( 2 > getLogicals().size() ) { 
	        throw new LogicException ( "Tried to AND " + getLogicals().size() + "elements together. Need at least 2." );
	    }
		Iterator i = getLogicals().iterator();
		LogicalOp logical = (LogicalOp) i.next(); 
		boolean keepAnding = logical.isTrue();
		// With [true, false, x], x is never evaluated.
		while ( keepAnding && i.hasNext() ) { 
			logical    = (LogicalOp) i.next();
			keepAnding = logical.isTrue();
		}
		return keepAnding;
	}    
}
