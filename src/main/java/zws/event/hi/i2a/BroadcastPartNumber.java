package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

/**
 * 
 * Event mainly for broadcasting the part number assigned in Agile back to 
 * the Life Cycle Management system
 */
public class BroadcastPartNumber extends hiProcessItemBase {
	/**
	 * Constructor for broadcasting a numbering update
	 */
	public BroadcastPartNumber(){ 
	// Sets the action so an event created empty still identifies itself.
	setAction(BROADCAST_PART_NUMBER);
	}
	
	/**
	 * The given part number becomes the event's name.
	 */
	public BroadcastPartNumber (String number) {
		setName(number);
		setAction(BROADCAST_PART_NUMBER);
	}
	private static String BROADCAST_PART_NUMBER = "broadcast-part-number";
}
