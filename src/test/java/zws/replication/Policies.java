/*
 * Helper for replication tests that builds a BroadcastPolicy from IntralinkSpace instances. Each
 * space registers its server's repository through IntralinkAccessServiceStandIn.repository before
 * the space is made. The finished policy is handed to ReplicationPolicyServiceStandIn.add.
 */
package zws.replication;

import zws.replication.policy.BroadcastPolicy;
import zws.space.DataSpaceBase;
import standin.IntralinkAccessServiceStandIn;
import standin.IntralinkSpace;
import standin.ReplicationPolicyServiceStandIn;

/**
 * Configures a broadcast policy on the stand-in servers, as standin.xml does: from the space
 * "released" of repository Main on the source server to the space "mirror" of repository Main on
 * each target server; each of those servers gets its Intralink repository Main.
 */
public class Policies {
   /**
    * The source space is always named "released" and every target "mirror". With no targets the
    * policy has a source only.
    */
   public static BroadcastPolicy configure(String name, String source, String... targets) throws Exception {
      BroadcastPolicy p = new BroadcastPolicy();
      p.setName(name);
      p.setSourceSpace(space("released", source));
      for (String t : targets) p.addTargetSpace(space("mirror", t));
      ReplicationPolicyServiceStandIn.add(p);
      return p;
   }

   private static DataSpaceBase space(String name, String server) {
      // This is called once per space, so a server that is both source and target is passed to
      // repository twice.
      IntralinkAccessServiceStandIn.repository(server, "Main");
      DataSpaceBase s = new IntralinkSpace();
      s.setName(name);
      s.setServerName(server);
      s.setDatasourceName("Main");
      return s;
   }
}
