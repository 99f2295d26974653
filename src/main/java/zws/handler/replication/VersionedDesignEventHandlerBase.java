/*
 * Limits replication handlers to versioned design events.
 */
package zws.handler.replication;

import zws.event.VersionedDesignEvent;
import zws.util.RoutedEventBase;

/**
 * Base class for handlers of versioned design events.
 */
public abstract class VersionedDesignEventHandlerBase extends ReplicationHandlerBase {
	/**
	 * Only handle events which were fired
	 * from the source.
	 */
	public boolean handles(RoutedEventBase ev) {
		// Any other event type fails this cast with a ClassCastException.
		VersionedDesignEvent event = (VersionedDesignEvent) ev;
		return wasFiredFromSource(event);
	}
}
