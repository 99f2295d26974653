package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.application.Names;
import zws.handler.replication.ReplicationHandlerBase;
import zws.pkg.DataPackage;
import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;
import zws.security.Authentication;
import zws.service.replication.ReplicationServiceRemoteHome;
import zws.space.DataSpace;

/**
 * Stand-in for the replication service bean of one EJB server. It runs a broadcast policy with
 * the data-space services of the policy's servers: a package of the source space is copied into
 * each target space. A replication package is kept as a file in the server's folder, one per
 * policy.
 */
public class ReplicationServiceStandIn
{
  public static final Class HOME = ReplicationServiceRemoteHome.class;

  public ReplicationServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * Copies what the source space holds (its history too, as the policy says).
   */
  public void replicate(ReplicationPolicy policy) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    synchronize(p, spaces(p.getSourceSpace()).createPackage(p.getSourceSpace(), p.getName(), null, null, AUTH));
  }

  /**
   * Copies the latest design the source space holds.
   */
  public void replicateDesign(ReplicationPolicy policy) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    synchronize(p, spaces(p.getSourceSpace()).createDesignPackage(p.getSourceSpace(), p.getName(), null, null, AUTH));
  }

  /**
   * Copies the given items (Metadata) of the source space.
   */
  public void replicate(BroadcastPolicy policy, Collection updates) throws RemoteException
  {
    DataSpace source = policy.getSourceSpace();
    synchronize(policy, new ReplicationPackage(policy.getName(), source.getDomainName(), source.getServerName(), updates));
  }

  public void replicateDesign(BroadcastPolicy policy, Collection updates) throws RemoteException
  {
    replicate(policy, updates);
  }

  public void generateReplicationPackage(ReplicationPolicy policy, String tarballName) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    DataPackage pkg = spaces(p.getSourceSpace()).createPackage(p.getSourceSpace(), tarballName, null, null, AUTH);
    try
    {
      File f = packageFile(p);
      ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
      out.writeObject(pkg);
      out.close();
      System.out.println(this + ": " + pkg + " written to " + f);
    }
    catch (Exception e)
    {
      throw new RemoteException("can not write the package of " + p.getName(), e);
    }
  }

  public void importReplicationPackage(ReplicationPolicy policy) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    DataPackage pkg = readPackage(p);
    for (Iterator i = p.getTargetSpaces().iterator(); i.hasNext();)
    {
      DataSpace target = (DataSpace)i.next();
      spaces(target).importPackage(target, pkg, AUTH);
    }
  }

  public void synchronizeReplicationPackage(ReplicationPolicy policy) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    synchronize(p, readPackage(p));
  }

  /**
   * One conflict report per target space, for what the source space holds now.
   */
  public Collection reportConflicts(ReplicationPolicy policy) throws RemoteException
  {
    BroadcastPolicy p = broadcast(policy);
    DataPackage pkg = spaces(p.getSourceSpace()).createPackage(p.getSourceSpace(), p.getName(), null, null, AUTH);
    Collection reports = new Vector();
    for (Iterator i = p.getTargetSpaces().iterator(); i.hasNext();)
    {
      DataSpace target = (DataSpace)i.next();
      reports.add(spaces(target).reportConflicts(target, pkg, AUTH));
    }
    return reports;
  }

  private void synchronize(BroadcastPolicy p, DataPackage pkg) throws RemoteException
  {
    for (Iterator i = p.getTargetSpaces().iterator(); i.hasNext();)
    {
      DataSpace target = (DataSpace)i.next();
      spaces(target).synchronizeFromPackage(target, pkg, AUTH);
    }
  }

  private static BroadcastPolicy broadcast(ReplicationPolicy policy) throws RemoteException
  {
    if (!(policy instanceof BroadcastPolicy)) throw new RemoteException("not a broadcast policy: " + policy);
    return (BroadcastPolicy)policy;
  }

  /**
   * The data-space service of the space's server.
   */
  private static DataSpaceServiceStandIn spaces(DataSpace space) throws RemoteException
  {
    try
    {
      return (DataSpaceServiceStandIn)StandInServer.get(space.getServerName()).service(Names.DataSpaceServiceEJB);
    }
    catch (Exception e)
    {
      throw new RemoteException("no data-space service on " + space.getServerName(), e);
    }
  }

  private File packageFile(BroadcastPolicy p)
  {
    return new File(StandInServer.get(serverName).getFolder(), p.getName() + ".package");
  }

  private DataPackage readPackage(BroadcastPolicy p) throws RemoteException
  {
    File f = packageFile(p);
    if (!f.exists()) throw new RemoteException("no replication package of " + p.getName() + " on " + serverName);
    try
    {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
      DataPackage pkg = (DataPackage)in.readObject();
      in.close();
      return pkg;
    }
    catch (Exception e)
    {
      throw new RemoteException("can not read " + f, e);
    }
  }

  public String toString() { return "replication-service of " + serverName; }

  /**
   * The server acts as its own user.
   */
  private static Authentication AUTH = new Authentication(ReplicationHandlerBase.DESIGNSTATE_USER, "");
  private String serverName;
}
