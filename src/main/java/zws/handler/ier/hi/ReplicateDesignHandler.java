/*
 * Replicates a design. It loads a named broadcast policy from the event's policy server, narrows
 * it with the event's space criteria, marks chosen target spaces to overwrite conflicts, and asks
 * the replicator to run the policy. Any failure is printed and dropped.
 */
package zws.handler.ier.hi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import zws.Replicator;
import zws.application.Names;
import zws.event.ier.ReplicateDesign;
import zws.handler.HandlerBase;
import zws.replication.policy.BroadcastPolicy;
import zws.space.DataSpace;
import zws.util.RoutedEventBase;

public class ReplicateDesignHandler extends HandlerBase {
	public Class getEventClass() { return ReplicateDesign.class; }

	public boolean handles(RoutedEventBase event) { return true; }

	public void handle(RoutedEventBase event) {
		ReplicateDesign ev = (ReplicateDesign) event;
		try {
			Replicator rep = Replicator.getClient(ev.getPolicyServer());
			BroadcastPolicy policy = (BroadcastPolicy) rep.getPolicy(ev.getPolicyName());
			policy.setSpaceCriteria(ev.getCriteria());
			if (null != ev.getConflictOverwrites()) {
				// The overwrite list is a delimited string of space names, and each token is
				// trimmed, so tokens " A " and "B" match spaces named A and B.
				Map overwrites = new HashMap();
				StringTokenizer tokens = new StringTokenizer(ev.getConflictOverwrites(), Names.DELIMITER);
				while (tokens.hasMoreTokens()) {
					overwrites.put(tokens.nextToken().trim(), "true");
				}
				Iterator d = policy.getTargetSpaces().iterator();
				while (d.hasNext()) {
					DataSpace x = (DataSpace) d.next();
					// Target spaces not named in the list keep their existing conflict setting.
					if (overwrites.containsKey(x.getName())) {
						x.setOverwriteConflicts(true);
					}
				}
			}

			rep.replicateDesign(policy);
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
}
