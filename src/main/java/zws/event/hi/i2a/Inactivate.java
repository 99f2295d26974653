/*
 * Item process event whose constructors set the inactivate action, and the number form also sets
 * the item name.
 */
package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

public class Inactivate extends hiProcessItemBase {
	public Inactivate (){
		setAction(INACTIVATE);
		
	}
	
	public Inactivate (String number){
		setName(number);
		setAction(INACTIVATE);
		
	}
	private static String INACTIVATE = "inactivate";
	
}
