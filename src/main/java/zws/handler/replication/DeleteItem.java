/*
 * Reacts to a deleted item by marking the same name for deletion at each target where it was
 * synchronized. It then raises an alert about the rename, and for a family-table generic it adds
 * an alert asking for the instances to be marked as well. The source needs no work, and
 * finishHandling afterwards purges the synchronization records for the name at the source.
 */
package zws.handler.replication;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.application.Names;
import zws.data.Metadata;
import zws.event.design.Deleted;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

public class DeleteItem extends BaseNameHandler implements Serializable {
	public Class getEventClass() { return Deleted.class; }

	public void handleForSource(RoutedEventBase event) throws Exception {

	}

	public void finishHandling(RoutedEventBase event) throws Exception {
		synchronizer().purgeByName(event.getDomainName(), event.getServerName(), event.getDatasourceName(), event.getName());
	}

	
	public void handleForTarget(RoutedEventBase event, DataSpace target) throws Exception {
		// Names that already start with deletePrefix, ignoring case, are skipped, so an item
		// renamed by an earlier marking is not marked again.
		if (event.getName().toLowerCase().startsWith(deletePrefix.toLowerCase())) { return; }
		Deleted ev = (Deleted) event;
		Collection c = synchronizer().findMatches(target.getDomainName(), target.getServerName(), target.getDatasourceName(), ev.getName());
		// If this target has no synchronization match, there is nothing to mark.
		if ((null == c) || (c.isEmpty())) {
			return;
		}
		IntralinkAccess ilink = IntralinkAccess.getAccess();
		String node = target.getServerName();
		String rep = target.getDatasourceName();
		String name = ev.getName();
		// The handling is recorded before the lookup, so it stays recorded even if the marking
		// later fails.
		recordTargetHandling(event, target);
		try {
			Metadata m = ilink.findLatest(node, rep, name, getAuthentication());
			boolean isGeneric = "true".equalsIgnoreCase(m.get("is-generic"));
			
			String markedName = markForDeletion(target, name);
			String msg = name + " marked for deletion and renamed to " + markedName;
			alert("Item Marked for Deletion", msg);

			msg = "Family Table Generic: " + msg;
			msg += Names.NEW_LINE;
			msg += "  Please locate " + markedName + " and mark its instances for deletion.";
			if (isGeneric) { alert("IER: Action Required!!", msg); }
		} catch (Exception x) {
			// A failure in the lookup or in the marking becomes an alert naming the target route
			// rather than a thrown exception.
			alert("Failed to mark item for deletion", name + " at " + target.getRepositoryRoute() + ": " + x);
		}
	}

	/**
	 * The only key is the deleted item's name.
	 */
	protected Collection getEventKeys(RoutedEventBase event) {
		Deleted ev = (Deleted) event;
		Collection c = new Vector();
		c.add(ev.getName());
		return c;
	}
}
