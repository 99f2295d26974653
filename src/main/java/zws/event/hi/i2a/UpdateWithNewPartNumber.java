package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

/**
 * Use this object to broadcast a Part Number value to the life cycle 
 * management system.
 */
public class UpdateWithNewPartNumber extends hiProcessItemBase {
	
	public UpdateWithNewPartNumber (){
		setAction(UPDATE_WITH_NEW_PART_NUMBER);
		
	}
	
	/**
	 * Stores the number as the name before setting the action, matching the other i2a events.
	 */
	public UpdateWithNewPartNumber (String number){
		setName(number);
		setAction(UPDATE_WITH_NEW_PART_NUMBER);
		
	}
	private static String UPDATE_WITH_NEW_PART_NUMBER = "update-with-new-part-number";
}
