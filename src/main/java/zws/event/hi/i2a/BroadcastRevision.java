package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

/**
 * Use this object to broadcast a revision value to the life cycle 
 *  management system
 */
public class BroadcastRevision extends hiProcessItemBase {
	
	public BroadcastRevision (){
		setAction(BROADCAST_REVISION);
		
	}
	
	/**
	 * Stores the item number as the name, then sets the action.
	 */
	public BroadcastRevision (String number){
		setName(number);
		setAction(BROADCAST_REVISION);
		
	}
	private static String BROADCAST_REVISION = "broadcast-revision";
}
