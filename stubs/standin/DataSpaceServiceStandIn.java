package standin;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.datasource.ProxyEJBSearchAgent;
import zws.origin.Origin;
import zws.pkg.DataPackage;
import zws.replication.policy.BroadcastPolicy;
import zws.replication.report.ConflictReport;
import zws.replication.report.ConflictReportBase;
import zws.security.Authentication;
import zws.service.space.DataSpaceServiceRemoteHome;
import zws.space.DataSpace;

/**
 * Stand-in for the data-space service bean of one EJB server. Its spaces are those of the
 * configured replication policies that lie on it; a package holds the items a space's search
 * agent finds, and importing one copies its items into a space through the Intralink access
 * client, recording each copy with the central server's synchronization service.
 */
public class DataSpaceServiceStandIn
{
  public static final Class HOME = DataSpaceServiceRemoteHome.class;

  public DataSpaceServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public DataSpace find(String dataSpaceName) throws RemoteException
  {
    for (Iterator i = spaces(serverName).iterator(); i.hasNext();)
    {
      DataSpace s = (DataSpace)i.next();
      if (s.getName().equals(dataSpaceName)) return (DataSpace)ByValue.copy(s);
    }
    return null;
  }

  /**
   * The items that the space's search agent finds, or those of them whose origins are among the
   * addresses.
   */
  public DataPackage createPackage(DataSpace design, String packageName, Collection addresses, String rootUnit, Authentication auth)
    throws RemoteException
  {
    return pack(design.materializeSearchAgent(), design, packageName, addresses, auth);
  }

  /**
   * As createPackage, with the latest versions only.
   */
  public DataPackage createDesignPackage(DataSpace design, String packageName, Collection addresses, String rootUnit, Authentication auth)
    throws RemoteException
  {
    return pack(design.materializeLatestSearchAgent(), design, packageName, addresses, auth);
  }

  private DataPackage pack(ProxyEJBSearchAgent agent, DataSpace design, String packageName, Collection addresses, Authentication auth)
    throws RemoteException
  {
    try
    {
      agent.setAuthenticationToken(auth);
      agent.initializeStorage();
      agent.search();
      Collection items = new Vector();
      for (Iterator i = agent.getResults().iterator(); i.hasNext();)
      {
        Metadata data = (Metadata)i.next();
        if (null == addresses || addresses.contains(data.getOrigin())) items.add(data);
      }
      return new ReplicationPackage(null == packageName ? design.getName() : packageName,
        design.getDomainName(), design.getServerName(), items);
    }
    catch (Exception e)
    {
      throw new RemoteException("can not package " + design.getName(), e);
    }
  }

  /**
   * Copies every item of the package that the space does not hold yet.
   */
  public Collection importPackage(DataSpace space, DataPackage po, Authentication auth) throws RemoteException
  {
    return transfer(space, po, true, auth);
  }

  /**
   * Copies the items of the package that the space does not hold yet, but not over an item of
   * the same name that came from elsewhere unless the space overwrites conflicts.
   */
  public Collection synchronizeFromPackage(DataSpace space, DataPackage po, Authentication auth) throws RemoteException
  {
    return transfer(space, po, space.getOverwriteConflicts(), auth);
  }

  public ConflictReport reportConflicts(DataSpace space, DataPackage po, Authentication auth) throws RemoteException
  {
    ConflictReportBase report = new ConflictReportBase();
    report.setPolicyName(po.getName()); // the replication service names the package after its policy
    report.setSourceRoute(po.getServerName() + "|" + po.getName());
    report.setTargetRoute(space.getRepositoryRoute());
    try
    {
      for (Iterator i = ((ReplicationPackage)po).getItems().iterator(); i.hasNext();)
      {
        Metadata data = (Metadata)i.next();
        if (!synchronizedTo(data.getOrigin(), space) && conflicts(data, space, auth))
          report.add(new NameConflict(data.getName(), space.getRepositoryRoute()));
      }
    }
    catch (Exception e)
    {
      throw new RemoteException("can not compare with " + space.getName(), e);
    }
    System.out.println(this + ": " + report.getConflicts().size() + " conflicts of " + po + " at " + space.getRepositoryRoute());
    return report;
  }

  private Collection transfer(DataSpace space, DataPackage po, boolean overwrite, Authentication auth) throws RemoteException
  {
    Collection copied = new Vector();
    try
    {
      for (Iterator i = ((ReplicationPackage)po).getItems().iterator(); i.hasNext();)
      {
        Metadata data = (Metadata)i.next();
        if (synchronizedTo(data.getOrigin(), space)) continue;
        if (!overwrite && conflicts(data, space, auth)) continue;
        Origin copy = copy(data, space, auth);
        synchronization().record(data.getOrigin(), copy);
        copied.add(copy);
      }
    }
    catch (Exception e)
    {
      throw new RemoteException("can not copy into " + space.getName(), e);
    }
    System.out.println(this + ": " + copied.size() + " of " + ((ReplicationPackage)po).getItems().size()
      + " items of " + po + " copied to " + space.getRepositoryRoute());
    return copied;
  }

  /**
   * A new item at the space, or a new version of the item of that name checked in through a
   * workspace; gives its origin.
   */
  private Origin copy(Metadata data, DataSpace space, Authentication auth) throws Exception
  {
    IntralinkAccess ilink = IntralinkAccess.getAccess();
    String server = space.getServerName();
    String ds = space.getDatasourceName();
    if (!ilink.contains(server, ds, data.getName(), auth)) return ilink.createNewProEModel(server, ds, data, auth);
    String ws = "replication-" + data.getName();
    Map attributes = new HashMap(data.getAttributes());
    attributes.keySet().removeAll(IntralinkRepository.SYSTEM);
    ilink.createWorkspace(server, ds, ws, auth);
    try
    {
      ilink.checkoutLatest(server, ds, ws, data.getName(), auth);
      ilink.setAttributes(server, ds, ws, data.getName(), attributes, auth);
      ilink.checkin(server, ds, ws, auth);
    }
    finally
    {
      ilink.destroyWorkspace(server, ds, ws, auth);
    }
    return ilink.findLatest(server, ds, data.getName(), auth).getOrigin();
  }

  /**
   * True when the origin was copied into the space before.
   */
  private boolean synchronizedTo(Origin origin, DataSpace space)
  {
    for (Iterator i = synchronization().findAllSynchronizationRecords(origin).iterator(); i.hasNext();)
    {
      Synchronization r = (Synchronization)i.next();
      if (r.on(1, space.getDomainName(), space.getServerName(), space.getDatasourceName())) return true;
    }
    return false;
  }

  /**
   * True when the space holds an item of the name that was not copied into it.
   */
  private boolean conflicts(Metadata data, DataSpace space, Authentication auth) throws Exception
  {
    return IntralinkAccess.getAccess().contains(space.getServerName(), space.getDatasourceName(), data.getName(), auth)
      && synchronization().findNameSynchronization(space.getDomainName(), space.getServerName(), space.getDatasourceName(), data.getName()).isEmpty();
  }

  /**
   * The synchronization service of the central server, which Synchronizer asks by default.
   */
  static SynchronizationServiceStandIn synchronization()
  {
    try
    {
      return (SynchronizationServiceStandIn)StandInServer.get(Properties.get(Names.CENTRAL_SERVER)).service(Names.SynchronizationServiceEJB);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("no synchronization service: " + e);
    }
  }

  /**
   * The spaces of the configured policies that lie on that server.
   */
  static Collection spaces(String serverName)
  {
    Collection c = new Vector();
    for (Iterator i = ReplicationPolicyServiceStandIn.policies(null).iterator(); i.hasNext();)
    {
      BroadcastPolicy p = (BroadcastPolicy)i.next();
      Collection all = new Vector(p.getTargetSpaces());
      all.add(p.getSourceSpace());
      for (Iterator s = all.iterator(); s.hasNext();)
      {
        DataSpace space = (DataSpace)s.next();
        if (serverName.equals(space.getServerName())) c.add(space);
      }
    }
    return c;
  }

  public String toString() { return "data-space-service of " + serverName; }

  private String serverName;
}
