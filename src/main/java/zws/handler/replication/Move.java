package zws.handler.replication;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.event.design.Moved;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

public class Move extends BaseNameHandler implements Serializable {
	/**
	 * The name of the field which contains the
	 *  <b>current</b> location of the item.
	 */
	private String locationField = "folder";

	public Class getEventClass() { return Moved.class; }

	public void handleForSource(RoutedEventBase event) throws Exception {
		/** Nothing to do */
	}

	/**
	 * Handle the event by getting the metadata from the origin and
	 * move the item at the target.
	 */
	public void handleForTarget(RoutedEventBase event, DataSpace target) throws Exception {
		Moved ev = (Moved) event;
		MetadataBase data = materializeNamedMetadata(event);
		// The event's new location is written into the metadata before mapping, so target.map
		// translates the new folder, not the old one.
		data.set(getLocationField(), ev.getNewLocation());
		/** Note that this may throw an exception... */
		IntralinkAccess ilink = IntralinkAccess.getAccess();
		String node = target.getServerName();
		String rep = target.getDatasourceName();

		/** Go ahead and make the changes for those specified in the map */
		String mappedLocation = target.map(data, getLocationField());
		/** Let the sync system know about it.... */
		recordTargetHandling(event, target);
		/** Only move if the item is not already at the mapped location */
		try {
			Metadata m = ilink.findLatest(node, rep, ev.getName(), getAuthentication());
			String existingPath = m.get("folder");
			// Skips the move when the item already sits at the mapped folder. An exact string
			// match is required.
			if (existingPath.equals(mappedLocation)) {
				return;
			}
			ilink.move(node, rep, mappedLocation, ev.getName(), getAuthentication());

		} catch (Exception x) {
			String msg = ev.getName() + " not found at target: " + target.getRepositoryRoute() + " Could not move to " + mappedLocation;
			alert("Failed to move item", msg);
		}
	}

	/**
	 * Nothing to clean up after a move.
	 */
	public void finishHandling(RoutedEventBase event) throws Exception {

	}

	/**
	 * Keys on both the item name and its new location.
	 */
	protected Collection getEventKeys(RoutedEventBase event) {
		Moved ev = (Moved) event;
		Collection c = new Vector();
		c.add(ev.getName());
		c.add(ev.getNewLocation());
		return c;
	}

	public String getLocationField() {
		return locationField;
	}

	public void setLocationField(String s) {
		locationField = s;
	}
}
