/*
 * Reacts to a deleted version by finding its counterpart at each target and alerting that it was
 * deleted. When the target holds at most one name synchronization record, it also unlocks the
 * version there. The source needs no work, and finishHandling purges synchronization records by
 * the version's unique ID.
 */
package zws.handler.replication;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.application.Names;
import zws.data.Metadata;
import zws.event.design.VersionDeleted;
import zws.exception.NameNotFound;
import zws.origin.Origin;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

public class DeleteVersion extends VersionedDesignEventHandlerBase implements Serializable {
	public Class getEventClass() { return VersionDeleted.class; }

	public void handleForSource(RoutedEventBase event) throws Exception {

	}

	public void finishHandling(RoutedEventBase event) throws Exception {
		VersionDeleted ev = (VersionDeleted) event;
		synchronizer().purgeByUID(event.getDomainName(), event.getServerName(), event.getDatasourceName(), ev.getOrigin().getUniqueID());
	}


	public void handleForTarget(RoutedEventBase event, DataSpace target) throws Exception {
		VersionDeleted ev = (VersionDeleted) event;

		Origin o = null;
		// A version with no counterpart at this target is skipped without an alert.
		try {
			o = targetOrigin(ev.getOrigin(), target);
		} catch (Exception x) {
			return;
		}
		Metadata m = null;
		IntralinkAccess ilink = IntralinkAccess.getAccess();
		/** See if we have anything to delete... */
		try {
			// Both failure branches only raise an alert, and processing continues to the deletion
			// alert below.
			m = ilink.find(o, this.getAuthentication());
		} catch (NameNotFound x) {
			String msg = "Network may be down: could not verify that " +
							 ev.getName() +
							 " exists at " +
							 target.getName() +
							 "[" +
							 target.getRepositoryRoute() + "]! ";
			alert("Failure: DeleteVersion", msg);
		} catch (Exception x) {
			String msg = "Network may be down: could not verify that " +
							 ev.getName() +
							 " exists at " +
							 target.getName() +
							 "[" +
							 target.getRepositoryRoute() + "]! ";
			alert("Failure: DeleteVersion", msg);
		}
		String msg = ev.getOrigin().getUniqueID() + " was deleted in " + ev.getDatasourceName() + Names.NEW_LINE;

		alert("Version Deleted [" + ev.getOrigin().getUniqueID() + "]!", msg);
		Collection c = sync.findNameSynchronization(target.getDomainName(), target.getServerName(), target.getDatasourceName(), ev.getName());
		// Unlocking happens only when the target has a null, empty or single-entry name
		// synchronization result. With two or more records the version is left locked.
		if ((null == c) || (c.isEmpty(  )) || (1 == c.size()	)) {
			try {
				ilink.unlock(m.getOrigin(), getAuthentication());
				msg = ev.getOrigin().getUniqueID() + " was deleted in " + event.getDatasourceName() +
							" and is no longer synchronized to " + target.getDatasourceName() + "." + Names.NEW_LINE;
				alert("Version No Longer Synchronized [" + ev.getOrigin().getUniqueID() + "]!", msg);
				
			} catch (Exception x) {
				// A failed unlock raises a warning alert instead of propagating.
				msg = "Network may be down: could not unlock the last deleted version " +
								 ev.getName() + " at " + target.getName() + "[" +
								 target.getRepositoryRoute() + "]! ";
				alert("Warning: DeleteVersion", msg);
			}
		}
	}

	/**
	 * The version's item name is the only key, the same as in DeleteItem.
	 */
	protected Collection getEventKeys(RoutedEventBase event) {
		VersionDeleted ev = (VersionDeleted) event;
		Collection c = new Vector();
		c.add(ev.getName());
		return c;
	}
}
