package zws.event.design;

import zws.event.DesignEventBase;

/**
 * Applications generate this event once the user has deleted an item from
 * the environment
 */
public class Deleted extends DesignEventBase {
	/* There are no extra methods or properties than what is
	 *    provided by DesignEventBase
	 */
}
