/*
 * Checks Replicator's modes on repository Main. Each test calls Policies.configure with a policy
 * name, the source server and then the targets, and seeds bolt.prt on the source. It then runs one
 * mode: full replicate, replicateDesign, or the package sequence of reportConflicts,
 * generateReplicationPackage, synchronizeReplicationPackage and importReplicationPackage. Every
 * test uses its own servers, so data left by one test never reaches another.
 */
package zws;

import static org.junit.Assert.*;

import java.util.Collection;

import org.junit.Test;

import zws.replication.Policies;
import zws.replication.policy.ReplicationPolicy;
import zws.replication.report.ConflictReport;
import standin.IntralinkAccessServiceStandIn;

public class ReplicatorTest {
   private static IntralinkAccess ilink = IntralinkAccess.getAccess();

   /** bolt.prt with two versions, at the source server's repository Main. */
   private static void seed(String server) throws Exception {
      // add gives the first version. Checking the item out, setting material and checking it in
      // gives the second version, which alone carries steel.
      IntralinkAccessServiceStandIn.repository(server, "Main").add("Root", "bolt.prt", null, "alice");
      ilink.createWorkspace(server, "Main", "ws", null);
      ilink.checkoutLatest(server, "Main", "ws", "bolt.prt", null);
      ilink.setAttribute(server, "Main", "ws", "bolt.prt", "material", "steel", null);
      ilink.checkin(server, "Main", "ws", null);
   }

   private static String latestVersion(String server, String name) throws Exception {
      // Version numbers start at 0, so a ver of "1" means two versions exist.
      return ilink.findLatest(server, "Main", name, null).get("ver");
   }

   @Test
   public void policyCopiesTheSourceHistoryToEachTarget() throws Exception {
      Policies.configure("everything", "rep-test-node-0", "rep-test-node-1", "rep-test-node-2");
      seed("rep-test-node-0");
      Replicator rep = Replicator.getClient("rep-test-node-0");

      rep.replicate(rep.getPolicy("everything"));

      assertEquals("1", latestVersion("rep-test-node-1", "bolt.prt"));
      assertEquals("steel", ilink.findLatest("rep-test-node-2", "Main", "bolt.prt", null).get("material"));
      // rep-test-node-1 is never a source here, and getPolicies is expected to return null for it
      // rather than an empty collection.
      assertNull(Replicator.getClient("rep-test-node-1").getPolicies());
   }

   @Test
   public void designCopiesTheLatestVersionOnly() throws Exception {
      Policies.configure("design", "rep-test-node-3", "rep-test-node-4");
      seed("rep-test-node-3");
      Replicator rep = Replicator.getClient("rep-test-node-3");

      rep.replicateDesign(rep.getPolicy("design"));

      // Only the latest version is copied, and it arrives as version 0 with its steel attribute,
      // so the target holds a single version.
      assertEquals("0", latestVersion("rep-test-node-4", "bolt.prt"));
      assertEquals("steel", ilink.findLatest("rep-test-node-4", "Main", "bolt.prt", null).get("material"));
   }

   @Test
   public void packageCarriesTheSourceAndConflictsAreReported() throws Exception {
      Policies.configure("packaged", "rep-test-node-5", "rep-test-node-6");
      seed("rep-test-node-5");
      IntralinkAccessServiceStandIn.repository("rep-test-node-5", "Main").add("Root", "nut.prt", null, "alice");
      // nut.prt exists on both servers with different creators; this is the one conflict the
      // report must list.
      IntralinkAccessServiceStandIn.repository("rep-test-node-6", "Main").add("Root", "nut.prt", null, "bob");
      Replicator rep = Replicator.getClient("rep-test-node-5");
      ReplicationPolicy policy = rep.getPolicy("packaged");

      Collection reports = rep.reportConflicts(policy);
      rep.generateReplicationPackage(policy, "tarball");
      rep.synchronizeReplicationPackage(policy);

      ConflictReport report = (ConflictReport) reports.iterator().next();
      assertEquals(1, report.getConflicts().size());
      assertTrue(report.toXML().contains("nut.prt"));
      assertTrue(report.toXML().contains("policy='packaged'"));
      // After synchronizing, bolt.prt has its full history on the target, while nut.prt still
      // shows bob's version.
      assertEquals("1", latestVersion("rep-test-node-6", "bolt.prt"));
      assertEquals("bob", ilink.findLatest("rep-test-node-6", "Main", "nut.prt", null).get("created-by"));

      // After the import, the target's latest nut.prt is version 1, one past bob's version 0.
      rep.importReplicationPackage(policy);
      assertEquals("1", latestVersion("rep-test-node-6", "nut.prt"));
   }
}
