/*
 * Runs the workspace actions Checkout, Link, Checkin, Export and Delete on hub.asm and axle.prt in
 * repository action-db of server S, and checks their effect through IntralinkAccess. seed runs
 * before every test, so it creates each item only if the name is not already present. It also puts
 * joe's Authentication under the authentication key. The action helper loads an item's latest
 * metadata into the shared context and names the workspace, so each action works on the item
 * loaded last.
 */
package zws.action.datasource;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import zws.IntralinkAccess;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.workspace.Workspace;
import zws.exception.NameNotFound;
import zws.security.Authentication;
import zws.util.DomainContext;

/**
 * The workspace actions on the item of the context's metadata, reaching the Intralink stand-in
 * of server S through DatasourceAccess.
 */
public class WorkspaceActionTest {
   static final String S = "ilink-action-node", DS = "action-db";
   static final IntralinkAccess ilink = IntralinkAccess.getAccess();
   static final Authentication joe = new Authentication("joe", "pw");
   DomainContext ctx = new DomainContext();

   @Before
   public void seed() throws Exception {
      IntralinkAccessServiceStandIn.repository(S, DS);
      for (String name : new String[] { "hub.asm", "axle.prt" }) {
         if (ilink.contains(S, DS, name, joe)) continue;
         MetadataBase md = new MetadataBase();
         md.setName(name);
         ilink.createNewProEModel(S, DS, md, joe);
      }
      ctx.set("authentication", joe);
   }

   WorkspaceAction action(WorkspaceAction a, String item, String workspace) throws Exception {
      ctx.set(Names.CTX_METADATA, ilink.findLatest(S, DS, item, joe));
      a.setContext(ctx);
      a.setWorkspace(workspace);
      return a;
   }

   @Test
   public void checkoutLinkCheckinExportAndDelete() throws Exception {
      ilink.createWorkspace(S, DS, "actions", joe);
      action(new Checkout(), "hub.asm", "actions").execute();
      // Link takes the child's name and type separately; axle and prt together name axle.prt,
      // which hub.asm's bill then lists.
      Link link = (Link) action(new Link(), "hub.asm", "actions");
      link.setChildFilename("axle");
      link.setChildFileType("prt");
      link.execute();
      // Linking changes only the workspace copy, which stays modified until Checkin makes version
      // 1.
      assertTrue(ilink.reportWorkspaceStatus(S, DS, "actions", joe).getItem("hub.asm").isModified());
      action(new Checkin(), "hub.asm", "actions").execute();
      Metadata hub = ilink.findLatest(S, DS, "hub.asm", joe);
      assertEquals("1", hub.get("ver"));
      assertTrue(ilink.reportBill(hub.getOrigin(), joe).flatCSV().contains("\"axle.prt\""));

      WorkspaceAction export = action(new Export(), "hub.asm", "actions");
      export.setLocation("action-export");
      export.execute();
      // Export writes the workspace files, including the linked axle.prt, under the export
      // location inside the TEMP_DIR folder.
      assertTrue(new File(Properties.get(Names.TEMP_DIR), "action-export/axle.prt").isFile());
      action(new Delete(), "hub.asm", "actions").execute();
      // Delete drops the version just checked in, so the latest version falls back to 0.
      assertEquals("0", ilink.findLatest(S, DS, "hub.asm", joe).get("ver"));
      // Naming a workspace that does not exist gives NameNotFound.
      assertThrows(NameNotFound.class, () -> action(new Checkout(), "axle.prt", "no-such-ws").execute());
      ilink.destroyWorkspace(S, DS, "actions", joe);
   }
}
