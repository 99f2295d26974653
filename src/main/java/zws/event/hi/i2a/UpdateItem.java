/*
 * Item process event tagged with the update action, optionally naming the item by number.
 */
package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

public class UpdateItem extends hiProcessItemBase {
	public UpdateItem(){ setAction(UPDATE);}
	public UpdateItem(String number){
		setName(number);
		setAction(UPDATE);
	}
	private static String UPDATE = "update";
	
}
