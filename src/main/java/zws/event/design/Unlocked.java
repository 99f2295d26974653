package zws.event.design;

import zws.event.DesignEventBase;

/**
 * This Event is generated from Agile Applications when the user has
 * unlocked an object.
 */
public class Unlocked extends DesignEventBase {
	/* There are no additional methods or properties definded here beyond
	 * what is provided by DesignEventBase
	 */
}
