package standin;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;
import zws.service.replication.policy.ReplicationPolicyServiceRemoteHome;

/**
 * Stand-in for the replication policy service bean of one EJB server. The configuration adds
 * policies (add, reached from standin.xml); a server serves, as copies, the broadcast policies
 * whose source space it holds.
 */
public class ReplicationPolicyServiceStandIn
{
  public static final Class HOME = ReplicationPolicyServiceRemoteHome.class;

  public ReplicationPolicyServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * A policy of the configuration; it replaces one of the same name on the same server.
   */
  public static synchronized void add(BroadcastPolicy policy)
  {
    String server = policy.getSourceSpace().getServerName();
    for (Iterator i = configured.iterator(); i.hasNext();)
    {
      BroadcastPolicy p = (BroadcastPolicy)i.next();
      if (p.getName().equals(policy.getName()) && p.getSourceSpace().getServerName().equals(server)) i.remove();
    }
    configured.add(policy);
  }

  public ReplicationPolicy getPolicy(String name) throws RemoteException
  {
    for (Iterator i = policies().iterator(); i.hasNext();)
    {
      ReplicationPolicy p = (ReplicationPolicy)i.next();
      if (p.getName().equals(name)) return (ReplicationPolicy)ByValue.copy(p);
    }
    return null;
  }

  public Collection getPolicies() throws RemoteException
  {
    return (Collection)ByValue.copy(policies());
  }

  /**
   * The policies of the server (of every server for null), as they are configured.
   */
  static synchronized Collection policies(String serverName)
  {
    Collection c = new Vector();
    for (Iterator i = configured.iterator(); i.hasNext();)
    {
      BroadcastPolicy p = (BroadcastPolicy)i.next();
      if (null == serverName || serverName.equals(p.getSourceSpace().getServerName())) c.add(p);
    }
    return c;
  }

  private Collection policies()
  {
    return policies(serverName);
  }

  public String toString() { return "replication-policy-service of " + serverName; }

  private static Collection configured = new Vector();
  private String serverName;
}
