/*
 * Runs the delete, version-delete, move, promote and replicate-design handlers against two
 * repository nodes, with a local GreenMail SMTP server catching their alert mails. Setup runs once
 * for the class and leaves every handler registered on the source node's event client with the
 * same "released-designs" policy. Each test fires events, then polls the target repository, the
 * synchronization records or the mailbox until the expected effect shows. The tests share
 * repositories and mail, so each one works on its own items.
 */
package zws.handler.replication;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import standin.IntralinkAccessServiceStandIn;
import standin.IntralinkRepository;
import zws.EventHandlingClient;
import zws.IntralinkAccess;
import zws.Replicator;
import zws.Server;
import zws.Synchronizer;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.event.ReleaseEventBase;
import zws.event.design.Deleted;
import zws.event.design.Moved;
import zws.event.design.VersionDeleted;
import zws.event.ier.ReplicateDesign;
import zws.event.release.Promotion;
import zws.handler.ier.hi.ReplicateDesignHandler;
import zws.origin.Origin;
import zws.replication.Policies;
import zws.replication.policy.BroadcastPolicy;
import zws.security.Authentication;
import zws.util.RoutedEventBase;

/**
 * Events fired at the source node of the stand-in servers' policy released-designs and carried by
 * the replication handlers, with that policy's mapping, to its target node, where each item of the
 * source was replicated first.
 */
public class ReplicationHandlersTest {
   /**
    * The "released-designs" policy read for SOURCE is expected to replicate to TARGET.
    */
   static final String SOURCE = "DesignState-node-0", TARGET = "DesignState-node-1";
   static final IntralinkAccess ilink = IntralinkAccess.getAccess();
   /**
    * The server's own user with an empty password; the target lock taken under it is what version
    * deletion has to release.
    */
   static final Authentication server = new Authentication(ReplicationHandlerBase.DESIGNSTATE_USER, "");
   static GreenMail smtp;
   static IntralinkRepository source, target;

   @BeforeClass
   public static void replicateAndRegister() throws Exception {
      // Port 0 with dynamicPort lets GreenMail pick a free port, which is passed on through the
      // mail.smtp.port system property so mail sent by the handlers reaches it.
      smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
      smtp.start();
      Properties.set(Names.EMAIL_SMTP_SERVER, "127.0.0.1");
      System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
      source = IntralinkAccessServiceStandIn.repository(SOURCE, "Main");
      target = IntralinkAccessServiceStandIn.repository(TARGET, "Main");
      // Items must exist in the source before replicate runs, so the policy copies each one and
      // the tests act on copies already at the target.
      for (String name : new String[] { "bolt.prt", "nut.prt", "pin.prt", "cam.prt", "gear.prt", "rivet.prt" })
         source.add("Root", name, null, "alice");
      Replicator rep = Replicator.getClient(SOURCE);
      BroadcastPolicy policy = (BroadcastPolicy) rep.getPolicy("released-designs");
      rep.replicate(policy);
      EventHandlingClient events = EventHandlingClient.getClient(SOURCE);
      // Each handler gets the policy before it is registered, since the policy is how it maps
      // source events to the target.
      for (ReplicationHandlerBase h : new ReplicationHandlerBase[] { new DeleteItem(), new DeleteVersion(), new Move(), new Promote() }) {
         h.setPolicy(policy);
         events.register(h);
      }
      events.register(new ReplicateDesignHandler());
   }

   @AfterClass
   public static void stopMail() {
      // Clears the port before stopping so that mail sent later doesn't go to a closed port.
      System.clearProperty("mail.smtp.port");
      smtp.stop();
   }

   /**
    * Routes the event from SOURCE; name, domain, node and datasource "Main" are what the handlers
    * compare against their policy's source.
    */
   private static <E extends RoutedEventBase> E fire(E event, String name) throws Exception {
      return fire(event, name, SOURCE);
   }

   private static <E extends RoutedEventBase> E fire(E event, String name, String node) throws Exception {
      event.setName(name);
      event.setDomainName(Server.getDomainName());
      event.setServerName(node);
      event.setDatasourceName("Main");
      // Always delivered through SOURCE's client, even when node names another server, so handlers
      // also see events whose routing is not their policy's source.
      EventHandlingClient.getClient(SOURCE).fire(event);
      return event;
   }

   private static void await(Callable<Boolean> done) throws Exception {
      // Up to 100 polls 50 ms apart, about five seconds, then one more check so a timeout fails
      // with the condition still false.
      for (int i = 0; i < 100 && !done.call(); i++) Thread.sleep(50);
      assertTrue(done.call());
   }

   private static boolean mailed(String subject) {
      for (MimeMessage m : smtp.getReceivedMessages())
         try { if (m.getSubject().startsWith(subject)) return true; } catch (Exception e) { }
      return false;
   }

   @Test
   public void deletionRenamesTheTargetItemAndPurgesTheSource() throws Exception {
      // Routed from TARGET, this deletion is not from the policy's source, so pin.prt must still
      // be at the target.
      fire(new Deleted(), "pin.prt", TARGET);
      fire(new Deleted(), "bolt.prt");
      // Deleting at the source renames the target copy with a "deleted-" prefix and removes the
      // source's synchronization matches.
      await(() -> ilink.contains(TARGET, "Main", "deleted-bolt.prt", null));
      await(() -> Synchronizer.getClient().findMatches(Server.getDomainName(), SOURCE, "Main", "bolt.prt").isEmpty());
      assertTrue(mailed("Item Marked for Deletion"));
      assertTrue(ilink.contains(TARGET, "Main", "pin.prt", null));
      // Taking the name the rename would use makes marking rivet.prt fail; the handler mails the
      // failure and leaves the target item under its old name.
      target.add("Root", "deleted-rivet.prt", null, "bob");
      fire(new Deleted(), "rivet.prt");
      await(() -> mailed("Failed to mark item for deletion"));
      assertTrue(ilink.contains(TARGET, "Main", "rivet.prt", null));
   }

   @Test
   public void versionDeletionUnlocksTheLastSynchronizedVersion() throws Exception {
      // Locks the target copy so the unlock after the version deletion can be seen.
      ilink.lock(TARGET, "Main", "nut.prt", server);
      VersionDeleted never = new VersionDeleted();
      // stud.prt is added after replication, so it has no synchronization record and its deletion
      // must send no "Version Deleted" mail.
      never.setOrigin(source.add("Root", "stud.prt", null, "alice"));
      fire(never, "stud.prt");
      VersionDeleted ev = new VersionDeleted();
      Origin nut = ilink.findLatest(SOURCE, "Main", "nut.prt", null).getOrigin();
      ev.setOrigin(nut);
      fire(ev, "nut.prt");
      await(() -> mailed("Version No Longer Synchronized"));
      assertEquals("unlocked", ilink.findLatest(TARGET, "Main", "nut.prt", null).get(Metadata.LOCK_STATUS));
      await(() -> Synchronizer.getClient().findAllSynchronizationRecords(nut).isEmpty());
      assertFalse(mailed("Version Deleted [" + never.getOrigin().getUniqueID()));
   }

   @Test
   public void moveFollowsAtTheTargetOrAlertsItsFailure() throws Exception {
      // Only Root/std exists at the target, so cam.prt follows its move, while the move of
      // gear.prt to Root/nowhere fails, leaving it in Root and sending an alert.
      target.addFolder("Root/std", null);
      Moved ev = new Moved();
      ev.setNewLocation("Root/std");
      fire(ev, "cam.prt");
      ev = new Moved();
      ev.setNewLocation("Root/nowhere");
      fire(ev, "gear.prt");
      await(() -> "Root/std".equals(ilink.findLatest(TARGET, "Main", "cam.prt", null).get("folder")));
      await(() -> mailed("Failed to move item"));
      assertEquals("Root", ilink.findLatest(TARGET, "Main", "gear.prt", null).get("folder"));
   }

   @Test
   public void promotionRaisesTheTargetsReleaseLevel() throws Exception {
      Metadata pin = ilink.findLatest(SOURCE, "Main", "pin.prt", null);
      pin.set(ReleaseEventBase.NEW_RELEASE_LEVEL, "Review");
      // A promotion whose author is DESIGNSTATE_USER is expected to have no effect, so pin.prt
      // stays at "Design" at the target while cam.prt, promoted by a user, reaches "Released".
      Promotion byServer = new Promotion();
      byServer.setAuthor(ReplicationHandlerBase.DESIGNSTATE_USER);
      byServer.add(pin);
      fire(byServer, "pin.prt");
      Metadata cam = ilink.findLatest(SOURCE, "Main", "cam.prt", null);
      cam.set(ReleaseEventBase.NEW_RELEASE_LEVEL, "Released");
      Promotion ev = new Promotion();
      ev.setAuthor("alice");
      ev.add(cam);
      fire(ev, "cam.prt");
      await(() -> "Released".equals(ilink.findLatest(TARGET, "Main", "cam.prt", null).get("release-level")));
      assertEquals("Design", ilink.findLatest(TARGET, "Main", "pin.prt", null).get("release-level"));
      // to a handler whose source is the target, the echo of that promotion is ignored once; a
      // later promotion made there is its own
      Promote back = new Promote();
      // Two equal events get false and then true, so wasFiredFromSource keeps state between calls.
      back.setPolicy(Policies.configure("back", TARGET, SOURCE));
      for (boolean own : new boolean[] { false, true }) {
         Promotion there = new Promotion();
         there.setDomainName(back.getPolicy().getSourceSpace().getDomainName());
         there.setServerName(TARGET);
         there.setDatasourceName("Main");
         assertEquals(own, back.wasFiredFromSource(there));
      }
   }

   @Test
   public void replicateDesignRequestCopiesTheChosenDesignOverTheTargetsOwn() throws Exception {
      source.add("Root", "spring.prt", null, "alice");
      source.add("Root", "washer.prt", null, "alice");
      target.add("Root", "washer.prt", null, "bob");
      ReplicateDesign ev = new ReplicateDesign();
      ev.setPolicyServer(SOURCE);
      ev.setPolicyName("released-designs");
      // The criteria select washer* only, so spring.prt stays at the source, and the conflict
      // setting lets the source's washer.prt replace the target's own, which is expected to end
      // with ver "1".
      ev.setCriteria("name=washer*");
      ev.setConflictOverwrites("mirror|elsewhere");
      fire(ev, "washer.prt");
      await(() -> "1".equals(ilink.findLatest(TARGET, "Main", "washer.prt", null).get("ver")));
      assertFalse(ilink.contains(TARGET, "Main", "spring.prt", null));
   }
}
