/*
 * Gives name-based design handlers two steps. One fetches the latest metadata of the event's named
 * item at the event's server and datasource. The other renames an item at a target by putting the
 * delete prefix in front of its name.
 */
package zws.handler.replication;

import zws.IntralinkAccess;
import zws.data.MetadataBase;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

/**
 * Base class for design-event handlers that find the item by the event's name.
 */
public abstract class BaseNameHandler extends DesignEventHandlerBase {
	/**
	 * The latest metadata of the item named by the event, at the event's source.
	 */
	public MetadataBase materializeNamedMetadata(RoutedEventBase event) throws Exception {
		IntralinkAccess ilink = IntralinkAccess.getAccess();
		return ilink.findLatest(event.getServerName(), event.getDatasourceName(), event.getName(), getAuthentication()).getMetadataBase();
	}

	/**
	 * Renames the item at the target to the delete prefix followed by its name, and returns the
	 * new name.
	 */
	public String markForDeletion(DataSpace target, String name) throws Exception {
		// With the default prefix, "bolt.prt" becomes "deleted-bolt.prt".
		String newName = deletePrefix + name;
		IntralinkAccess.getAccess().rename(target.getServerName(), target.getDatasourceName(), name, newName, getAuthentication());
		return newName;
	}

	public String getDeletePrefix() {
		return deletePrefix;
	}

	public void setDeletePrefix(String s) {
		deletePrefix = s;
	}

	/**
	 * Package-private, so classes in this package can change it directly as well as through
	 * setDeletePrefix.
	 */
	String deletePrefix = "deleted-";
}
