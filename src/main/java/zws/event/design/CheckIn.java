package zws.event.design;

import zws.event.DesignEventBase;

/**
 * This event is generated from Agile Applications in response to a commit
 * operation. 
 */
public class CheckIn extends DesignEventBase {
	/* There are no extra methods or properties than what 
	 *     DesignEventBase provides
	 */

}
