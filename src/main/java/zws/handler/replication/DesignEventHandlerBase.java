package zws.handler.replication;

import zws.event.DesignEvent;
import zws.util.RoutedEventBase;

/**
 * Base class for handlers of design events.
 */
public abstract class DesignEventHandlerBase extends ReplicationHandlerBase {
	/**
	 * Only handle events which were fired
	 * from the source.
	 */
	public boolean handles(RoutedEventBase ev) {
		// A non-design event routed here fails the cast with ClassCastException.
		DesignEvent event = (DesignEvent) ev;
		if (!wasFiredFromSource(event)) {
			return false;
		}
		return true;
	}
}
