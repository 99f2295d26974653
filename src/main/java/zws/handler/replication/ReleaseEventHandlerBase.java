package zws.handler.replication;

import zws.event.ReleaseEvent;
import zws.util.RoutedEventBase;

public abstract class ReleaseEventHandlerBase extends ReplicationHandlerBase {
	public boolean handles(RoutedEventBase ev) {
		ReleaseEvent event = (ReleaseEvent) ev;
		/** Ignore events which have their author as the server designstate */
		if (DESIGNSTATE_USER.equals(event.getAuthor())) {
			return false;
		}
		// Checked after the author filter, and both checks must pass for handling.
		if (!wasFiredFromSource(event)) {
			return false;
		}
		return true;
	}
}
