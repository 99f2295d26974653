/*
 * Checks that an IntralinkClient initialized with joe's Authentication reports the configured
 * servers, their repositories, a default server and repository, the folder tree as indented XML,
 * and the user-defined attributes of the seeded model. Before any test, seed replaces the server
 * list with one naming B before A. It then builds repositories, a release scheme, a folder and
 * cam.prt through IntralinkAccessServiceStandIn and IntralinkAccess. restore puts the saved list
 * back so that later tests see the original setting.
 */
package zws;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import zws.application.Names;
import zws.application.Properties;
import zws.data.MetadataBase;
import zws.exception.InitializationError;
import zws.security.Authentication;

/**
 * The admin model of the Intralink servers of the server list, on the Intralink stand-ins of
 * servers A (repositories alpha and beta) and B (none).
 */
public class IntralinkClientTest {
   static final String A = "ilink-client-a", B = "ilink-client-b";
   static final Authentication joe = new Authentication("joe", "pw");
   static String serverList;

   @BeforeClass
   public static void seed() throws Exception {
      serverList = Properties.get(Names.SERVER_LIST);
      // B is listed first, yet the test expects getServerList to return A then B, so the client's
      // order must not follow this property.
      Properties.set(Names.SERVER_LIST, B + Names.DELIMITER + A);
      // beta is created before alpha, yet alpha is expected first in getRepositories and as the
      // selected repository.
      IntralinkAccessServiceStandIn.repository(A, "beta");
      IntralinkAccessServiceStandIn.repository(A, "alpha").addReleaseScheme("fast", new String[] { "Draft", "Done" });
      IntralinkAccessServiceStandIn.repository(A, "alpha").addFolder("Root/parts", "fast");
      MetadataBase md = new MetadataBase();
      md.setName("cam.prt");
      md.set("folder", "Root/parts");
      md.set("material", "brass");
      IntralinkAccess.getAccess().createNewProEModel(A, "alpha", md, joe);
   }

   @AfterClass
   public static void restore() {
      Properties.set(Names.SERVER_LIST, serverList);
   }

   @Test
   public void serversRepositoriesFolderTreeAndAttributes() throws Exception {
      IntralinkClient client = new IntralinkClient();
      client.initialize(joe);
      assertEquals(Arrays.asList(A, B), new Vector(client.getServerList()));
      assertEquals(Arrays.asList("alpha", "beta"), new Vector(client.getRepositories(A)));
      assertTrue(client.getRepositories(B).isEmpty());
      // A and alpha are the expected defaults, the first entries of the server list and repository
      // list returned above.
      assertEquals(A, client.getSelectedServer());
      assertEquals("alpha", client.getSelectedRepository());

      // Root carries release scheme standard although seed gave only Root/parts a scheme (fast).
      // Each nested folder is indented two spaces, and every line ends with NEW_LINE.
      assertEquals("<folder name=\"Root\" release-scheme=\"standard\" path=\"Root\">" + Names.NEW_LINE
                   + "  <folder name=\"parts\" release-scheme=\"fast\" path=\"Root/parts\"/>" + Names.NEW_LINE
                   + "</folder>" + Names.NEW_LINE, client.getRootFolder().toString());
      // Only material is expected; the name and folder set on the metadata are not reported as
      // user-defined.
      assertEquals(Arrays.asList("material"), new Vector(client.getUserDefinedAttributes()));
      client.rename("cam.prt", "lever.prt");
      assertEquals(Arrays.asList("lever.prt"), new Vector(client.listNames()));
      assertEquals("stopped", client.getEventListenerRunningState());
      // gamma is not a repository of A, so selecting it must raise InitializationError.
      assertThrows(InitializationError.class, () -> client.setSelectedRepository("gamma"));
   }
}
