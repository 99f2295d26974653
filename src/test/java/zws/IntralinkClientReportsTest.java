/*
 * Builds a Vault repository on the single server named in SERVER_LIST, where hinge.prt gets a
 * second version and a lock. It then checks what each IntralinkClient report returns for that
 * repository.
 */
package zws;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.report.Report;
import zws.security.Authentication;

/**
 * The default, latest, history and ownership reports of the Intralink repository Vault of the
 * only listed server, hinge.prt there in two versions and locked by bob.
 */
public class IntralinkClientReportsTest {
   static final String NODE = "ilink-report-node";

   /**
    * Limits the report to names starting with hinge. It returns the row count followed by the
    * sorted distinct values of one column, for example 2 [0, 1].
    */
   private static String rows(Report r, String column) throws Exception {
      r.setCriteria("[ Name=hinge* ]");
      r.generate();
      TreeSet values = new TreeSet();
      for (Iterator i = r.getResults().iterator(); i.hasNext();) values.add(((Metadata) i.next()).get(column));
      return r.getResults().size() + " " + values;
   }

   @Test
   public void reportsOfTheSelectedRepository() throws Exception {
      // The server list is saved here and restored in finally, so other tests keep their own
      // setting.
      String serverList = Properties.get(Names.SERVER_LIST);
      Properties.set(Names.SERVER_LIST, NODE);
      try {
         IntralinkAccess ilink = IntralinkAccess.getAccess();
         Authentication bob = new Authentication("bob", "pw");
         IntralinkAccessServiceStandIn.repository(NODE, "Vault").add("Root", "hinge.prt", null, "alice");
         IntralinkAccessServiceStandIn.repository(NODE, "Vault").add("Root", "pin.prt", null, "alice");
         ilink.createWorkspace(NODE, "Vault", "ws", bob);
         ilink.checkoutLatest(NODE, "Vault", "ws", "hinge.prt", bob);
         ilink.setAttribute(NODE, "Vault", "ws", "hinge.prt", "finish", "matte", bob);
         ilink.checkin(NODE, "Vault", "ws", bob);
         ilink.lock(NODE, "Vault", "hinge.prt", bob);
         IntralinkClient client = new IntralinkClient();
         client.initialize(bob);

         // The default report gives both versions and the latest report only version 1. History
         // gives both authors, and ownership gives the single locked row.
         assertEquals("2 [0, 1]", rows(client.getReport(), "Ver"));
         assertEquals("1 [1]", rows(client.getReport("latest"), "Ver"));
         assertEquals("2 [alice, bob]", rows(client.getReport("history"), "Author"));
         assertEquals("1 [bob]", rows(client.materializeOwnershipReport(), "Locked-By"));
         // An unknown report name gives null.
         assertNull(client.getReport("weekly"));
      } finally {
         Properties.set(Names.SERVER_LIST, serverList);
      }
   }
}
