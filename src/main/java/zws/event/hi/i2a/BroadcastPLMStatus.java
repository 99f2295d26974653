package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

/**
 * Set a PLMStatus value for 1 or more parts in Agile based on information
 * contained in this event. 
 * 
 * We use name here to lookup and match the item 
 */
public class BroadcastPLMStatus extends hiProcessItemBase {
	/** default constructor */
	public BroadcastPLMStatus (){
		// The action is set even for an empty event, so a bare instance still names what to do.
		setAction(BROADCAST_PLM_STATUS);
		
	}
	/**
	 * Constructor
	 * @param number for the Item you want set the PLMStatus for
	 */
	public BroadcastPLMStatus (String number){
		// The number is stored as the name, which is used to look up and match the item.
		setName(number);
		setAction(BROADCAST_PLM_STATUS);
		
	}
	private static String BROADCAST_PLM_STATUS = "broadcast-plm-status";
	
	
}
