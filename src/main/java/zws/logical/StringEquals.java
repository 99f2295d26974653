/*
 * Compares two configured strings, ignoring case unless setIgnoreCase(false) is called.
 */
package zws.logical;

public class StringEquals 
extends LogicalOpBase
//==================
{    
	public boolean isTrue()
	throws Exception {
		// Two nulls count as equal, and a null left value against any non-null right value is
		// false.
		if ( null == leftValue ) { return (null == rightValue); };
		// A null right value with a non-null left value gives false under both String comparisons.
		if ( ignoreCase ) { 
		    return leftValue.equalsIgnoreCase( rightValue );
		} else { 
		    return leftValue.equals( rightValue );
		}
	};
	public String  getLeftValue() { return leftValue; };
	public void    setLeftValue( String left ) { leftValue = left; };
	public String  getRightValue() { return rightValue; };
	public void    setRightValue( String right ) { rightValue = right; };	
	public boolean getIgnoreCase() { return ignoreCase; };
	public void    setIgnoreCase( boolean caseInsensitive ) { ignoreCase = caseInsensitive; };	
	//-- data
	private String  leftValue   = null;
	private String  rightValue  = null;
	private boolean ignoreCase  = true;
}
