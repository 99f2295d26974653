package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

/**
 * This event should be used to communicate from Agile the change to a
 * life cycle phase value.
 * 
 */
public class BroadcastLifeCyclePhase extends hiProcessItemBase {
	/** default contstructor */
	public BroadcastLifeCyclePhase (){setAction(BROADCAST_LIFE_CYCLE_PHASE);}
	/**
	 * constructor 
	 * @param number item number to broadcast the Life Cycle Phase value for.
	 */
	public BroadcastLifeCyclePhase (String number){
		// The item number becomes the event's name, which identifies the item to broadcast for.
		setName(number);
		setAction(BROADCAST_LIFE_CYCLE_PHASE);
		
	}
	private static String BROADCAST_LIFE_CYCLE_PHASE = "broadcast-life-cycle-phase";
}
