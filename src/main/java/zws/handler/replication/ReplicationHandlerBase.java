/*
 * Replicates one event from a policy's source space to each of its target spaces. It also gives
 * subclasses helpers: deciding whether an event counts as coming from the source, mapping a source
 * origin to its synchronized origin at a target, and picking the release-event items that lie in
 * the source. A static synchronized set of string keys, shared by all handlers, records target
 * handling so that later events can be matched against it. Authentication is built lazily from the
 * configured password.
 */
package zws.handler.replication;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import zws.Synchronizer;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.event.ReleaseEvent;
import zws.event.ReleaseEventBase;
import zws.exception.NotSynchronized;
import zws.handler.HandlerBase;
import zws.origin.Origin;
import zws.replication.policy.BroadcastPolicy;
import zws.security.Authentication;
import zws.space.DataSpace;
import zws.synchronization.SynchronizationRecord;
import zws.util.RoutedEvent;
import zws.util.RoutedEventBase;

/**
 * Carries a change made in the source space of its policy to each target space: handle() runs
 * handleForSource, then handleForTarget for each target, then finishHandling.
 */
public abstract class ReplicationHandlerBase extends HandlerBase {

	public abstract void handleForSource(RoutedEventBase event) throws Exception;

	public abstract void handleForTarget(RoutedEventBase event, DataSpace target) throws Exception;

	public abstract void finishHandling(RoutedEventBase event) throws Exception;

	/**
	 * The values that tell this change from others of the same type, for example the item name.
	 */
	protected abstract Collection getEventKeys(RoutedEventBase event);

	/**
	 * Any failure is alerted and ends the handling of this event only.
	 */
	public void handle(RoutedEventBase event) {
		try {
			handleForSource(event);
			// Targets are handled one after another; an exception at one target skips the
			// remaining targets and finishHandling.
			Iterator i = getPolicy().getTargetSpaces().iterator();
			while (i.hasNext()) {
				handleForTarget(event, (DataSpace) i.next());
			}
			finishHandling(event);
		} catch (Exception x) {
			x.printStackTrace();
			try {
				// Alerting can fail too; that failure is only printed, so handle never throws.
				alert("Replication failed: " + event.getEventType(), event.getName() + ": " + x);
			} catch (Exception y) {
				y.printStackTrace();
			}
		}
	}

	/**
	 * True when the event comes from the policy's source space and is not the echo of a change
	 * this handler made at a target. An echo record is used up by the echo it matches.
	 */
	public boolean wasFiredFromSource(RoutedEvent ev) {
		// Without a policy or a source space, no event counts as coming from the source.
		if (null == getPolicy() || null == getPolicy().getSourceSpace()) {
			return false;
		}
		DataSpace source = getPolicy().getSourceSpace();
		// Domain, server and datasource must all match, and two nulls count as equal.
		if (!same(source.getDomainName(), ev.getDomainName()) ||
		    !same(source.getServerName(), ev.getServerName()) ||
		    !same(source.getDatasourceName(), ev.getDatasourceName())) {
			return false;
		}
		// remove returns true when the key was present. A matching record therefore makes this
		// method return false and is deleted at the same time, so the next identical event passes.
		return !targetHandling.remove(handlingKey(ev, ev.getDomainName(), ev.getServerName(), ev.getDatasourceName()));
	}

	/**
	 * Records that this event was applied at the target, so the event the target then fires is
	 * not taken for a change made there.
	 */
	public void recordTargetHandling(RoutedEventBase event, DataSpace target) throws Exception {
		targetHandling.add(handlingKey(event, target.getDomainName(), target.getServerName(), target.getDatasourceName()));
	}

	private String handlingKey(RoutedEvent ev, String domain, String server, String datasource) {
		// Example: event type "event.design.moved", domain d, server s, datasource x and keys held
		// in a Vector with "bolt" give "event.design.moved|d|s|x|[bolt]". The collection's string
		// form is part of the key, so the order of the keys matters.
		return ev.getEventType() + "|" + domain + "|" + server + "|" + datasource + "|" + getEventKeys((RoutedEventBase) ev);
	}

	private static boolean same(String a, String b) {
		return (null == a) ? (null == b) : a.equals(b);
	}

	/**
	 * The origin at the target that is synchronized with src.
	 */
	public Origin targetOrigin(Origin src, DataSpace target) throws Exception {
		Collection c = synchronizer().findAllSynchronizationRecords(src);
		// A null record collection is treated as empty, and the search then ends in
		// NotSynchronized.
		Iterator i = (null == c) ? new Vector().iterator() : c.iterator();
		while (i.hasNext()) {
			SynchronizationRecord r = (SynchronizationRecord) i.next();
			// Each record pairs two sides. Whichever side names the target's server and datasource
			// gives the answer, side A is checked first, and the first matching record wins.
			if (same(target.getServerName(), r.getServerNameA()) && same(target.getDatasourceName(), r.getDatasourceNameA())) {
				return r.getOriginA();
			}
			if (same(target.getServerName(), r.getServerName0()) && same(target.getDatasourceName(), r.getDatasourceName0())) {
				return r.getOrigin0();
			}
		}
		throw new NotSynchronized(src.getName());
	}

	/**
	 * The origin of the binary (the generic) that holds a family-table instance.
	 */
	public Origin metadataBinaryOrigin(Metadata data) {
		// Takes the first of the binaries, so data must have at least one; an empty collection
		// throws NoSuchElementException.
		return ((Metadata) data.getBinaries().iterator().next()).getOrigin();
	}

	public boolean itemIsBinary(Metadata data) {
		// Any value other than "true", in any letter case, counts as binary, and so does a missing
		// field.
		return !"true".equalsIgnoreCase(data.get(Metadata.IS_INSTANCE));
	}

	/**
	 * The items of the event whose origins lie in the policy's source space; never null.
	 */
	public Collection filterMetadataOriginsMatchingPolicy(ReleaseEvent event) {
		Collection c = new Vector();
		DataSpace source = getPolicy().getSourceSpace();
		Iterator i = ((ReleaseEventBase) event).getMetadataList().iterator();
		while (i.hasNext()) {
			Metadata data = (Metadata) i.next();
			Origin o = data.getOrigin();
			if (same(source.getDomainName(), o.getDomainName()) &&
			    same(source.getServerName(), o.getServerName()) &&
			    same(source.getDatasourceName(), o.getDatasourceName())) {
				c.add(data);
			}
		}
		return c;
	}

	/**
	 * Built once on first use and reused for every later event handled by this instance.
	 */
	protected Authentication getAuthentication() throws Exception {
		if (null == id) {
			// The password is read only once; a later change to the property is not seen by this
			// instance.
			id = new Authentication(DESIGNSTATE_USER, Properties.get(Names.DESIGNSTATE_PASSWORD));
		}
		return id;
	}

	protected Synchronizer synchronizer() {
		return sync;
	}

	public BroadcastPolicy getPolicy() {
		return policy;
	}

	/**
	 * Set before the handler is registered.
	 */
	public void setPolicy(BroadcastPolicy p) {
		policy = p;
	}

	/**
	 * The user the server itself acts as.
	 */
	public static String DESIGNSTATE_USER = "designstate";

	/**
	 * Shared by every replication handler of the event server.
	 */
	private static Set targetHandling = Collections.synchronizedSet(new HashSet());

	private BroadcastPolicy policy = null;
	private Authentication id = null;
	/**
	 * The synchronizer client is fetched when the handler is created and is shared by all of its
	 * calls.
	 */
	Synchronizer sync = Synchronizer.getClient();
}
