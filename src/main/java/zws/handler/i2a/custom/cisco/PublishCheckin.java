/*
 * Turns a check-in event into a publish event for its single item. Every check-in is accepted, and
 * convertEvent builds a PublishLibraryItem from the origin of the only metadata entry.
 */
package zws.handler.i2a.custom.cisco;

import java.io.Serializable;
import java.util.Iterator;

import zws.data.Metadata;
import zws.event.custom.cisco.CustomCiscoEventBase;
import zws.event.custom.cisco.PublishLibraryItem;
import zws.event.design.CheckIn;
import zws.util.RoutedEventBase;

public class PublishCheckin extends IntralinkEventHandler implements Serializable {
	public Class getEventClass() { return CheckIn.class; }

	public boolean handles(RoutedEventBase event) { return true; }

	public CustomCiscoEventBase convertEvent(RoutedEventBase event) {
		CheckIn e = (CheckIn) event;
		// A check-in with zero items or with several items gives null, so only a single-item
		// check-in produces a publish event.
		if (1 != e.getMetadataList().size()) {
			return null;
		}
		Iterator i = e.getMetadataList().iterator();
		Metadata m = (Metadata) i.next();
		PublishLibraryItem ev = new PublishLibraryItem(m.getOrigin());
		return ev;
	}

	public void handleForSource(RoutedEventBase event) throws Exception {

	}
}
