package zws.event.release;

import zws.event.ReleaseEventBase;

/**
 * This Release event corresponds to the action where a phase/release was
 * being demoted to some prior state/phase.
 */
public class Demotion extends ReleaseEventBase {
	/* There are not additional fields or methods defined here 
	 * beyond what ReleaseEventBase provides
	 */
}
