/*
 * Checks how ReplicationClient lists and selects policies. Two BroadcastPolicy objects, each
 * copying drawings on localhost to copies on client-test-node-1, are registered with
 * ReplicationPolicyServiceStandIn. The client then reads their names, source and targets. The
 * space helper builds an IntralinkSpace on datasource Vault.
 */
package zws;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import zws.exception.InitializationError;
import zws.replication.policy.BroadcastPolicy;
import zws.space.DataSpace;
import standin.IntralinkSpace;
import standin.ReplicationPolicyServiceStandIn;

public class ReplicationClientTest {
   private static IntralinkSpace space(String name, String server) {
      IntralinkSpace s = new IntralinkSpace();
      s.setName(name);
      s.setServerName(server);
      s.setDatasourceName("Vault");
      return s;
   }

   @Test
   public void clientSelectsAPolicyOfAListedServer() throws Exception {
      for (String name : new String[] { "policy-10", "policy-9" }) {
         BroadcastPolicy p = new BroadcastPolicy();
         p.setName(name);
         p.setSourceSpace(space("drawings", "localhost"));
         p.addTargetSpace(space("copies", "client-test-node-1"));
         ReplicationPolicyServiceStandIn.add(p);
      }
      ReplicationClient client = new ReplicationClient();
      client.setSelectedServer("localhost");
      // policy-9 is expected before policy-10. That is neither the order they were added (10 then
      // 9) nor plain character order, where 1 sorts before 9.
      assertEquals(Arrays.asList("policy-9", "policy-10"), Arrays.asList(client.getPolicyNames().toArray()));

      client.setSelectedPolicyName("policy-10");
      // policy-11 was never added, so this call must not throw and must leave policy-10 selected.
      client.setSelectedPolicyName("policy-11");
      assertEquals("policy-10", client.getSelectedPolicy().getName());
      assertEquals("drawings", client.getSelectedSourceSpace().getName());
      DataSpace target = (DataSpace) client.getSelectedTargetSpaces().iterator().next();
      assertEquals("client-test-node-1", target.getServerName());
      try {
         // No policy has its source on client-test-node-1, so selecting it raises
         // InitializationError and keeps the selected policy.
         client.setSelectedServer("client-test-node-1");
         fail();
      } catch (InitializationError e) {
         assertEquals("policy-10", client.getSelectedPolicyName());
      }
   }
}
