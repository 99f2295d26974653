package zws.event.design;

import zws.event.VersionedDesignEventBase;

/**
 * Applications generate this event when the user deletes a version from 
 * a versioned item.
 */
public class VersionDeleted extends VersionedDesignEventBase {
	/* There are no additional methods or properties defined here beyond what is
	 * provided by VersionedDesignEventBase
	 */
}
