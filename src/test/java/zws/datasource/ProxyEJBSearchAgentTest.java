/*
 * Searches a repository through a ProxyEJBSearchAgent that names the server and the remote agent.
 * It checks the criteria syntax: brackets group terms, + means and, | means or, != negates, and *
 * is a wildcard matched regardless of case. Every result carries the agent's name.
 */
package zws.datasource;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

import zws.application.Names;
import zws.data.Metadata;
import zws.exception.InvalidSyntax;
import standin.IntralinkAccessServiceStandIn;
import standin.IntralinkRepository;

public class ProxyEJBSearchAgentTest {
   /**
    * Calls initializeStorage before each search and collects names in a sorted set, so the checks
    * do not depend on result order.
    */
   private static TreeSet names(ProxyEJBSearchAgent agent) throws Exception {
      agent.initializeStorage();
      agent.search();
      TreeSet names = new TreeSet();
      for (Iterator i = agent.getResults().iterator(); i.hasNext();) {
         Metadata data = (Metadata) i.next();
         assertEquals("parts", data.get(Names.METADATA_SEARCH_AGENT_NAME));
         names.add(data.getName());
      }
      return names;
   }

   @Test
   public void remoteAgentSearchesItsRepository() throws Exception {
      IntralinkRepository vault = IntralinkAccessServiceStandIn.repository("search-test-node", "Parts");
      vault.add("Root", "bolt.prt", null, "alice");
      vault.add("Root", "nut.prt", null, "bob");
      vault.add("Root", "washer.prt", null, "bob");
      ProxyEJBSearchAgent agent = new ProxyEJBSearchAgent();
      agent.setServerName("search-test-node");
      agent.setRemoteAgentName("Parts-latest");
      agent.setName("parts");

      assertEquals(3, names(agent).size());
      // Items by the creator of nut and washer, minus those starting with w, leave nut.prt. BOLT*
      // adds bolt.prt though the case differs.
      agent.setCriteria("[ created-by=bob + name!=w* ] | name=BOLT*");
      assertEquals("[bolt.prt, nut.prt]", names(agent).toString());
      try {
         agent.setCriteria((String) null);
         fail();
      } catch (InvalidSyntax e) {
         // A null criteria string throws InvalidSyntax and leaves the earlier criteria in effect
         // for the next search.
         assertEquals("[bolt.prt, nut.prt]", names(agent).toString());
      }
   }
}
