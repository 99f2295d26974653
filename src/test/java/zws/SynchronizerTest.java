/*
 * Checks the synchronization records a replication leaves behind, and how Synchronizer queries,
 * renames and purges them. Replicating the synchronized policy from sync-test-node-0 to
 * sync-test-node-1 records each copied item. Lookups are keyed by domain name, server, repository
 * and item name.
 */
package zws;

import static org.junit.Assert.*;

import java.util.Collection;

import org.junit.Test;

import zws.origin.Origin;
import zws.replication.Policies;
import zws.synchronization.SynchronizationRecord;
import standin.IntralinkAccessServiceStandIn;

public class SynchronizerTest {
   @Test
   public void recordsOfAReplicationAreQueriedRenamedAndPurged() throws Exception {
      Policies.configure("synchronized", "sync-test-node-0", "sync-test-node-1");
      Origin bolt = IntralinkAccessServiceStandIn.repository("sync-test-node-0", "Main").add("Root", "bolt.prt", null, "alice");
      IntralinkAccessServiceStandIn.repository("sync-test-node-0", "Main").add("Root", "nut.prt", null, "alice");
      Replicator rep = Replicator.getClient("sync-test-node-0");
      rep.replicate(rep.getPolicy("synchronized"));
      Synchronizer sync = Synchronizer.getClient();
      String dom = Server.getDomainName();

      SynchronizationRecord r = (SynchronizationRecord) sync.findAllSynchronizationRecords(bolt).iterator().next();
      // Side A of the record is the target server, not the server bolt.prt came from.
      assertEquals("sync-test-node-1", r.getServerNameA());
      Origin copy = sync.lastSynchronization(dom, "sync-test-node-1", "Main", "bolt.prt");
      assertEquals(r.getUIDA(), copy.getUniqueID());
      // washer.prt was never replicated, so lastSynchronization returns null instead of throwing.
      assertNull(sync.lastSynchronization(dom, "sync-test-node-1", "Main", "washer.prt"));

      sync.rename(dom, "sync-test-node-1", "Main", "bolt.prt", "bolt-1.prt");
      // After the rename, the record is found only under bolt-1.prt.
      assertTrue(sync.findMatches(dom, "sync-test-node-1", "Main", "bolt.prt").isEmpty());
      assertEquals(1, sync.findNameSynchronization(dom, "sync-test-node-1", "Main", "bolt-1.prt").size());

      // Purging by the source's unique ID must also remove the record seen from the target side
      // under its new name. Purging nut.prt by name on the target must also empty what the source
      // side finds for it.
      sync.purgeByUID(dom, "sync-test-node-0", "Main", bolt.getUniqueID());
      sync.purgeByName(dom, "sync-test-node-1", "Main", "nut.prt");
      Collection left = sync.findMatches(dom, "sync-test-node-1", "Main", "bolt-1.prt");
      assertTrue(left.isEmpty());
      assertTrue(sync.findMatches(dom, "sync-test-node-0", "Main", "nut.prt").isEmpty());
   }
}
