/*
 * Checks that a DataSpaceProxy given only a server and a space name reports the datasource Main,
 * and builds a search agent on that server whose remote name is the datasource, then "data-space",
 * then the space name.
 */
package zws.space;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.exception.UnsupportedOperation;
import zws.replication.Policies;

public class DataSpaceProxyTest {
   @Test
   public void proxyBindsToTheSpaceItsServerHolds() throws Exception {
      Policies.configure("proxied", "proxy-test-node-0", "proxy-test-node-1");
      DataSpaceProxy proxy = new DataSpaceProxy();
      proxy.setServerName("proxy-test-node-1");
      proxy.setName("mirror");

      assertEquals("Main", proxy.getDatasourceName());
      assertEquals("Maindata-spacemirror", proxy.materializeSearchAgent().getRemoteAgentName());
      assertEquals("proxy-test-node-1", proxy.materializeSearchAgent().getServerName());
      // The datasource is fixed for a proxy. Setting it must throw UnsupportedOperation and leave
      // Main in place.
      try {
         proxy.setDatasourceName("Other");
         fail();
      } catch (UnsupportedOperation e) {
         assertEquals("Main", proxy.getDatasourceName());
      }
   }
}
