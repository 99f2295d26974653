/*
 * Drives each group of IntralinkAccess operations against IntralinkAccessServiceStandIn
 * repositories on server S: listener control, shared and personal workspaces, locks, promotion,
 * attributes, bills of materials, CAD export, publishing and moving. The helper create makes a
 * test's repository and its first model, whose first version shows as main/A.0. The helper latest
 * reads the newest version's metadata for the checks. Each test uses its own datasource name so
 * repositories never share items, and failures are checked by exception type.
 */
package zws;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import zws.application.Names;
import zws.application.Properties;
import zws.bill.intralink.BillOfMaterials;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.workspace.Workspace;
import zws.exception.InvalidState;
import zws.exception.InvalidValue;
import zws.exception.IsLocked;
import zws.exception.NameNotFound;
import zws.origin.Origin;
import zws.security.Authentication;

/**
 * The Intralink jobs through IntralinkAccess, on the Intralink stand-in of server S; each test
 * has its own repository.
 */
public class IntralinkAccessTest {
   static final String S = "ilink-access-node";
   /**
    * One IntralinkAccess instance serves all tests. The two users let the tests check locking and
    * visibility across owners.
    */
   static final IntralinkAccess ilink = IntralinkAccess.getAccess();
   static final Authentication joe = new Authentication("joe", "pw");
   static final Authentication ann = new Authentication("ann", "pw");

   static Origin create(String ds, String name) throws Exception {
      // This is called on every create, even several times for one datasource, so later models
      // join the same repository. The new model's origin is returned.
      IntralinkAccessServiceStandIn.repository(S, ds);
      MetadataBase md = new MetadataBase();
      md.setName(name);
      return ilink.createNewProEModel(S, ds, md, joe);
   }

   static Metadata latest(String ds, String name) throws Exception {
      return ilink.findLatest(S, ds, name, joe);
   }

   @Test
   public void listenerControl() throws Exception {
      String ds = "listener-db";
      create(ds, "bolt.prt");
      ilink.setEventListenerRunPeriod(S, ds, 1);
      ilink.setEventListenerHistoryLogDuration(S, ds, 2);
      // The target queue node is named in each history entry the listener logs.
      ilink.addEventListenerTargetQueueNode(S, ds, "node-2");
      ilink.startEventListener(S, ds);
      // Polls up to 50 times at 100 ms, about five seconds, for the listener to log the creation
      // of bolt.prt.
      for (int i = 0; i < 50 && ilink.getEventListenerHistoryLog(S, ds).isEmpty(); i++) Thread.sleep(100);
      // Each entry reads as the action, the name, the branch/revision.version in brackets, and the
      // target nodes.
      assertTrue(ilink.getEventListenerHistoryLog(S, ds).toString().contains("created bolt.prt [main/A.0] -> [node-2]"));
      ilink.pauseEventListener(S, ds);
      assertEquals("paused", ilink.getEventListenerRunningState(S, ds));
      ilink.resumeEventListener(S, ds);
      assertEquals("running", ilink.getEventListenerRunningState(S, ds));
      ilink.ignoreEventListenerEvents(S, ds);
      assertEquals("ignoring", ilink.getEventListenerEventFiringState(S, ds));
      ilink.fireEventListenerEvents(S, ds);
      ilink.stopEventListener(S, ds);
      assertEquals("stopped", ilink.getEventListenerRunningState(S, ds));
      ilink.removeEventListenerTargetQueueNode(S, ds, "node-2");
      assertTrue(ilink.getEventListenerTargetQueueNodes(S, ds).isEmpty());
      // Pausing a stopped listener is an invalid state, and an unknown datasource gives
      // NameNotFound.
      assertThrows(InvalidState.class, () -> ilink.pauseEventListener(S, ds));
      assertThrows(NameNotFound.class, () -> ilink.startEventListener(S, "no-such-db"));
   }

   @Test
   public void commonWorkspaceCheckoutExportImportStatusCheckin() throws Exception {
      String ds = "common-db";
      create(ds, "frame.asm");
      ilink.createWorkspace(S, ds, "shared/ws1", joe);
      ilink.checkoutLatest(S, ds, "shared/ws1", "frame.asm", joe);
      // Setting an attribute in the workspace marks the checked-out item modified until check-in.
      ilink.setAttribute(S, ds, "shared/ws1", "frame.asm", "material", "steel", joe);
      // Export returns the paths of the written files, and the first one must exist.
      Collection files = ilink.export(S, ds, "shared/ws1", "common-export", "frame.asm", joe);
      assertTrue(new File((String) files.iterator().next()).isFile());
      // Importing by name reads the file from that folder under TEMP_DIR. The second form passes a
      // null folder and a file URL instead.
      File in = new File(Properties.get(Names.TEMP_DIR), "common-import/plate.prt");
      in.getParentFile().mkdirs();
      Files.write(in.toPath(), "plate".getBytes());
      ilink.importToWorkspace(S, ds, "shared/ws1", "common-import", "plate.prt", joe);
      File rib = new File(Properties.get(Names.TEMP_DIR), "common-import/rib.prt");
      Files.write(rib.toPath(), "rib".getBytes());
      ilink.importToWorkspace(S, ds, "shared/ws1", null, rib.toURI().toURL(), joe);

      Workspace w = ilink.reportWorkspaceStatus(S, ds, "shared/ws1", joe);
      assertTrue(w.getItem("rib.prt").isNew());
      assertTrue(w.getItem("frame.asm").isModified());
      assertTrue(w.getItem("plate.prt").isNew());
      // Only ws1 is listed under the shared folder of this datasource.
      assertEquals(Arrays.asList("shared/ws1"), new Vector(ilink.listWorkspaces(S, "shared", ds, joe)));
      ilink.checkin(S, ds, "shared/ws1", joe);
      // Check-in raises the version from 0 to 1 and stores the attribute that was set in the
      // workspace.
      assertEquals("1", latest(ds, "frame.asm").get("ver"));
      assertEquals("steel", latest(ds, "frame.asm").get("material"));
      assertTrue(ilink.contains(S, ds, "plate.prt", joe));
      // After check-in, all three items, including the two imported ones, are unmodified.
      assertEquals(3, ilink.reportWorkspaceStatus(S, ds, "shared/ws1", joe).getUnmodifiedItems().size());
      assertThrows(NameNotFound.class, () -> ilink.checkin(S, ds, "shared/none", joe));
   }

   @Test
   public void personalWorkspaceCheckoutImportExportStatusCheckin() throws Exception {
      String ds = "personal-db";
      Origin gear = create(ds, "gear.prt");
      // Personal workspaces belong to the calling user. The checkout takes the origin returned by
      // create.
      ilink.personalCreateWorkspace(S, ds, "mine", joe);
      ilink.personalCheckout(gear, "mine", joe);
      ilink.personalSetAttribute(S, ds, "mine", "gear.prt", "teeth", "32", joe);
      File shaft = new File(Properties.get(Names.TEMP_DIR), "shaft.prt");
      Files.write(shaft.toPath(), "shaft".getBytes());
      ilink.personalImportToWorkspace(S, ds, "mine", null, shaft.toURI().toURL(), joe);
      // The link puts shaft.prt under gear.prt, so exporting from gear.prt with the pattern *.prt
      // writes both files.
      ilink.personalLink(S, ds, "mine", "gear.prt", "shaft.prt", joe);
      assertEquals(2, ilink.personalExport(S, ds, "mine", "personal-export", "*.prt", "gear.prt", joe).size());

      Workspace w = ilink.personalReportWorkspaceStatus(S, ds, "mine", joe);
      assertTrue(w.getItem("gear.prt").isModified());
      assertTrue(w.getItem("shaft.prt").isNew());
      ilink.personalCheckin(S, ds, "mine", joe);
      assertEquals("32", latest(ds, "gear.prt").get("teeth"));
      // An item that was imported and then checked in records the checking-in user as its creator.
      assertEquals("joe", latest(ds, "shaft.prt").get("created-by"));
      assertEquals(Arrays.asList("mine"), new Vector(ilink.personalListWorkspaces(S, ds, joe)));
      // Another user cannot see this workspace and gets NameNotFound.
      assertThrows(NameNotFound.class, () -> ilink.personalReportWorkspaceStatus(S, ds, "mine", ann));
   }

   @Test
   public void locksByNameByBranchAndByOrigin() throws Exception {
      String ds = "lock-db";
      Origin nut = create(ds, "nut.prt");
      create(ds, "washer.prt");
      // Locking by name, by branch and name, by origin and by a list of names are tried in turn.
      ilink.lock(S, ds, "nut.prt", joe);
      assertEquals("joe", latest(ds, "nut.prt").get("locked-by"));
      // A second user's attempt to lock an item that is already locked fails with IsLocked.
      assertThrows(IsLocked.class, () -> ilink.lock(S, ds, "main", "nut.prt", ann));
      // An unlock by a user who does not hold the lock arrives as a RemoteException with IsLocked
      // two causes deep.
      RemoteException notOwner = assertThrows(RemoteException.class, () -> ilink.unlock(nut, ann));
      assertTrue(notOwner.getCause().getCause() instanceof IsLocked);
      ilink.unlock(nut, joe);
      ilink.lock(S, ds, "main", "nut.prt", ann);
      ilink.unlock(S, ds, "main", "nut.prt", ann);
      ilink.lock(nut, joe);
      ilink.unlock(S, ds, "nut.prt", joe);
      // A list locks or unlocks every named item, and LOCK_STATUS then reads locked or unlocked.
      ilink.lock(S, ds, Arrays.asList("nut.prt", "washer.prt"), ann);
      assertEquals("locked", latest(ds, "washer.prt").get(Metadata.LOCK_STATUS));
      ilink.unlock(S, ds, Arrays.asList("nut.prt", "washer.prt"), ann);
      assertEquals("unlocked", latest(ds, "nut.prt").get(Metadata.LOCK_STATUS));
   }

   @Test
   public void promoteAndDemoteItemsAndInstances() throws Exception {
      String ds = "release-db";
      create(ds, "car.asm");
      create(ds, "wheel.prt");
      Origin bolt = create(ds, "bolt.prt");
      MetadataBase instance = new MetadataBase();
      instance.setName("bolt_m6.prt");
      // IS_INSTANCE and the family table name make bolt_m6.prt an instance of bolt.prt for the
      // instance calls below.
      instance.set(Metadata.IS_INSTANCE, "true");
      instance.set(Names.METADATA_FAMILY_TABLE_NAME, "bolt.prt");
      ilink.createNewProEModel(S, ds, instance, joe);
      ilink.createWorkspace(S, ds, "rel", joe);
      ilink.checkoutLatest(S, ds, "rel", "car.asm", joe);
      // Linking wheel.prt under car.asm gives promote a dependency to follow.
      ilink.link(S, ds, "rel", "car.asm", "wheel.prt", joe);
      ilink.checkin(S, ds, "rel", joe);

      Origin car = latest(ds, "car.asm").getOrigin();
      // With ALL_DEPENDENCIES, the promotion also reaches the linked wheel.prt.
      ilink.promote(car, "Review", IntralinkAccess.ALL_DEPENDENCIES, IntralinkAccess.LATEST_CONFIGURATION, joe);
      assertEquals("Review", latest(ds, "wheel.prt").get(Metadata.RELEASE_LEVEL));
      // Demote without dependency options changes only car.asm, so wheel.prt stays at Review.
      ilink.demote(car, "Design", joe);
      assertEquals("Design", latest(ds, "car.asm").get(Metadata.RELEASE_LEVEL));
      assertEquals("Review", latest(ds, "wheel.prt").get(Metadata.RELEASE_LEVEL));
      ilink.promoteInstance(bolt, "bolt_m6.prt", "Released", joe);
      ilink.demoteInstance(bolt, "bolt_m6.prt", "Review", IntralinkAccess.NO_DEPENDENCIES, IntralinkAccess.AS_STORED_CONFIGURATION, joe);
      assertEquals("Review", latest(ds, "bolt_m6.prt").get(Metadata.RELEASE_LEVEL));
      // Promoting wheel.prt from Review to Design gives InvalidValue. A name that is not an
      // instance of the origin gives NameNotFound.
      assertThrows(InvalidValue.class, () -> ilink.promote(latest(ds, "wheel.prt").getOrigin(), "Design", joe));
      assertThrows(NameNotFound.class, () -> ilink.promoteInstance(bolt, "wheel.prt", "Review", joe));
   }

   @Test
   public void attributesAndLifeCycleAttributes() throws Exception {
      String ds = "attribute-db";
      Origin plate = create(ds, "plate.prt");
      ilink.createWorkspace(S, ds, "attrs", joe);
      ilink.checkout(plate, "attrs", joe);
      Map values = new HashMap();
      values.put("finish", "anodized");
      // setAttributes applies every map entry to the checked-out item. After check-in, the new
      // attribute name is listed as user-defined.
      ilink.setAttributes(plate, "attrs", values, joe);
      ilink.checkin(plate, "attrs", joe);
      assertTrue(ilink.getUserDefinedAttributes(S, ds, joe).contains("finish"));
      // getAttributes lists both user-defined names and built-in ones such as RELEASE_LEVEL.
      assertTrue(ilink.getAttributes(S, ds, joe).containsAll(Arrays.asList("finish", Metadata.RELEASE_LEVEL)));

      Collection items = Arrays.asList(latest(ds, "plate.prt"));
      // Sets the life-cycle state and the workflow, here ECO, on each listed item. Unsetting by
      // workflow clears the workflow again.
      ilink.setLifeCycleAttributes(items, "In Work", "ECO", joe);
      assertEquals("In Work", latest(ds, "plate.prt").get("life-cycle-state"));
      ilink.unsetLifeCycleAttributes(items, "ECO", joe);
      assertNull(latest(ds, "plate.prt").get("workflow"));
      // Unsetting a workflow that is no longer set gives NameNotFound.
      assertThrows(NameNotFound.class, () -> ilink.unsetLifeCycleAttribute(latest(ds, "plate.prt").getOrigin(), "ECO", joe));
   }

   @Test
   public void linksGiveTheBillOfMaterials() throws Exception {
      String ds = "bom-db";
      create(ds, "bike.asm");
      create(ds, "wheel.prt");
      create(ds, "spoke.prt");
      ilink.createWorkspace(S, ds, "bom", joe);
      ilink.checkoutLatest(S, ds, "bom", "bike.asm", joe);
      ilink.checkoutLatest(S, ds, "bom", "wheel.prt", joe);
      ilink.link(S, ds, "bom", "bike.asm", "wheel.prt", joe);
      // Linking the same child twice is counted, which gives quantity 2 in the bill.
      ilink.link(S, ds, "bom", "bike.asm", "wheel.prt", joe);
      ilink.link(S, ds, "bom", "wheel.prt", "spoke.prt", joe);
      // A link to an item that is not in the repository fails with NameNotFound.
      assertThrows(NameNotFound.class, () -> ilink.link(S, ds, "bom", "bike.asm", "pedal.prt", joe));
      ilink.checkin(S, ds, "bom", joe);

      BillOfMaterials bill = ilink.reportBill(latest(ds, "bike.asm").getOrigin(), joe);
      // Whitespace between tags is removed so the pattern can check the nesting: bike.asm holds
      // wheel.prt with quantity 2, and wheel.prt holds spoke.prt.
      assertTrue(bill.structuredXML().replaceAll(">\\s+<", "><").matches(
         "(?s).*<item [^>]*name=\"bike.asm\"[^>]*><item [^>]*name=\"wheel.prt\"[^>]*quantity=\"2\"[^>]*><item [^>]*name=\"spoke.prt\".*"));
      ilink.checkoutLatest(S, ds, "bom", "spoke.prt", joe);
      ilink.setAttribute(S, ds, "bom", "spoke.prt", "gauge", "14", joe);
      ilink.checkin(S, ds, "bom", joe);
      // After spoke.prt gets version 1, reportLatestBill lists it at version 1, while reportBill
      // still lists version 0.
      assertTrue(ilink.reportLatestBill(latest(ds, "bike.asm").getOrigin(), joe).flatCSV().contains("\"spoke.prt\",\"main\",\"A\",\"1\""));
      assertTrue(ilink.reportBill(latest(ds, "bike.asm").getOrigin(), joe).flatCSV().contains("\"spoke.prt\",\"main\",\"A\",\"0\""));
   }

   @Test
   public void igesAndStepAreFilesInTheTemporaryFolder() throws Exception {
      String ds = "cad-db";
      Origin bracket = create(ds, "bracket.prt");
      ilink.createWorkspace(S, ds, "cad", joe);
      // Both conversions return the path of a file written to the given folder under TEMP_DIR. The
      // file is named after the model with the format's extension, .igs for IGES.
      File iges = new File(ilink.convertToIGES(bracket, "cad", "cad-out", joe));
      File step = new File(ilink.convertToSTEP(bracket, "cad", "cad-out", joe));
      assertEquals(new File(Properties.get(Names.TEMP_DIR), "cad-out/bracket.igs").getAbsolutePath(), iges.getPath());
      // The STEP file starts with its standard header followed by the model name.
      assertTrue(new String(Files.readAllBytes(step.toPath())).startsWith("ISO-10303-21; bracket.prt"));
      // An unknown workspace gives NameNotFound.
      assertThrows(NameNotFound.class, () -> ilink.convertToSTEP(bracket, "no-such-ws", "cad-out", joe));
   }

   @Test
   public void publishToAgile() throws Exception {
      String ds = "publish-db";
      Origin a = create(ds, "a.prt");
      Origin b = create(ds, "b.prt");
      // The returned text names each published origin with its branch, revision and version.
      String published = ilink.publishToAgile(Arrays.asList(a, b), joe);
      assertTrue(published.contains("a.prt [main/A.0]") && published.contains("b.prt [main/A.0]"));
      // Publishing records its status in the metadata under METADATA_PUBLISH_STATUS, with a
      // different value for the IDF publish.
      assertEquals("published to Agile", latest(ds, "a.prt").get(Names.METADATA_PUBLISH_STATUS));
      ilink.publishIDFToAgile(Arrays.asList(b), joe);
      assertEquals("IDF published to Agile", latest(ds, "b.prt").get(Names.METADATA_PUBLISH_STATUS));
      // An empty list publishes nothing and returns null, and a deleted origin gives NameNotFound.
      assertNull(ilink.publishToAgile(new Vector(), joe));
      ilink.deleteFromRepository(a, joe);
      assertThrows(NameNotFound.class, () -> ilink.publishToAgile(Arrays.asList(a), joe));
   }

   @Test
   public void moveTakesTheFolderBeforeTheItemThenRenameAndDelete() throws Exception {
      String ds = "move-db";
      Origin pin = create(ds, "pin.prt");
      // The target folder must exist in the repository before the move; an unknown folder gives
      // NameNotFound.
      IntralinkAccessServiceStandIn.repository(S, ds).addFolder("Root/hardware", null);
      ilink.move(S, ds, "Root/hardware", "pin.prt", joe);
      assertEquals("Root/hardware", latest(ds, "pin.prt").get("folder"));
      assertThrows(NameNotFound.class, () -> ilink.move(S, ds, "Root/none", "pin.prt", joe));
      ilink.rename(S, ds, "pin.prt", "dowel.prt", joe);
      // After the rename, only the new name is listed.
      assertEquals(Arrays.asList("dowel.prt"), new Vector(ilink.listNames(S, ds, joe)));
      // Deleting the only version removes the item, so contains turns false.
      ilink.deleteVersionFromRepository(latest(ds, "dowel.prt").getOrigin(), joe);
      assertFalse(ilink.contains(S, ds, "dowel.prt", joe));
   }
}
