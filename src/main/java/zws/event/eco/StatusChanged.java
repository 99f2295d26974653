package zws.event.eco;

import zws.event.ECOEventBase;

/**
 * Unlike Approved, no status is set at construction; the caller must supply it.
 */
public class StatusChanged extends ECOEventBase {
	/* There are no additional properties or methods defined here beyond
	 * what ECOEventBase provides
	 */
}
