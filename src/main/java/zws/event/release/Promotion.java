package zws.event.release;

import zws.event.ReleaseEventBase;

/**
 * This Release event corresponds to the action where a release/phase
 *  was being moved to a next level up from prior state.
 */
public class Promotion extends ReleaseEventBase {
	/* There are no additional fields or methods defined here 
	 * beyond what ReleaseEventBase provides 
	 */
}
