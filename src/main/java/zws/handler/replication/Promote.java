package zws.handler.replication;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.data.Metadata;
import zws.event.release.Promotion;
import zws.origin.Origin;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

public class Promote extends ReleaseEventHandlerBase implements Serializable {
	private String releaseLevelField = "release-level";

	/**
	 * Shared between steps. handleForSource fills it, handleForTarget reads it for each target,
	 * and finishHandling clears it.
	 */
	Collection matches = null;

	public Class getEventClass() { return Promotion.class; }

	/**
	 * Collect the promoted items which match the policy
	 * and set their new release level.
	 */
	public void handleForSource(RoutedEventBase event) throws Exception {
		Promotion ev = (Promotion) event;
		matches = filterMetadataOriginsMatchingPolicy(ev);
		if ((null == matches) || (matches.isEmpty())) {
			return;
		}
		/** Alter the Metadata with the new release level */
		Iterator i = matches.iterator();
		while (i.hasNext()) {
			Metadata data = (Metadata) i.next();
			// Metadata is changed in place, so every target's mapping below sees the new release
			// level.
			data.set(getReleaseLevelField(), ev.getNewReleaseLevel(data));
		}
	}


	public void handleForTarget(RoutedEventBase event, DataSpace target) throws Exception {
		IntralinkAccess ilink = IntralinkAccess.getAccess();
		// Requires handleForSource to have run for this same event. Otherwise matches is null or
		// stale.
		Iterator i = matches.iterator();
		while (i.hasNext()) {
			Metadata data = (Metadata) i.next();
			/** Go ahead and make the changes for those specified in the map */
			String mappedReleaseLevel = target.map(data, getReleaseLevelField());

			/** We simply promote the origin if this is a binary here.
			 */
			if (itemIsBinary(data)) {
				/** No translation necessary */
				Origin targetOrigin = this.targetOrigin(data.getOrigin(), target);
				recordTargetHandling(event, target);
				ilink.promote(targetOrigin, mappedReleaseLevel, this.getAuthentication());
			} else {
				/** Determine the binary to promote... */
				Origin binaryOrigin = this.metadataBinaryOrigin(data);
				Origin targetOrigin = targetOrigin(binaryOrigin, target);
				recordTargetHandling(event, target);
				ilink.promoteInstance(targetOrigin, data.getName(), mappedReleaseLevel, this.getAuthentication());
			}
		}
	}

	/**
	 * Clear the matches collected for this event.
	 */
	public void finishHandling(RoutedEventBase event) throws Exception {
		// Cleared so a later event cannot reuse this event's matches.
		matches = null;
	}

	/**
	 * An empty key collection is returned for every promotion.
	 */
	protected Collection getEventKeys(RoutedEventBase event) {
		Collection c = new Vector();
		return c;
	}

	public String getReleaseLevelField() {
		return releaseLevelField;
	}

	public void setReleaseLevelField(String s) {
		releaseLevelField = s;
	}
}
