/*
 * Negates a single operand by returning that operand's own isFalse.
 */
package zws.logical;

public class Not 
extends UnaryLogicalOpBase
//================
{    
	public boolean isTrue() 
	throws Exception {
		return getLogical().isFalse();
	}    
}
