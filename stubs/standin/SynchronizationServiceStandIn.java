package standin;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.origin.Origin;
import zws.service.synchronization.SynchronizationServiceRemoteHome;

/**
 * Stand-in for the synchronization service bean of one EJB server: it keeps in memory the
 * synchronization records the replication stand-in makes (one item at a source, side 0, and its
 * copy at a target, side A) and answers the project's queries from them.
 */
public class SynchronizationServiceStandIn
{
  public static final Class HOME = SynchronizationServiceRemoteHome.class;

  public SynchronizationServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * Records that copy at a target is synchronized with the item original at the source.
   */
  public synchronized void record(Origin original, Origin copy)
  {
    records.add(new Synchronization(original, copy));
  }

  /**
   * The item called (or with the unique ID) idOrOldName on that side is called newName from now
   * on.
   */
  public synchronized void rename(String domain, String server, String datasource, String idOrOldName, String newName)
  {
    for (Iterator i = records.iterator(); i.hasNext();)
    {
      Synchronization r = (Synchronization)i.next();
      for (int side = 0; side < 2; side++)
        if (r.on(side, domain, server, datasource) && (idOrOldName.equals(r.name[side]) || idOrOldName.equals(r.origin[side].getUniqueID())))
          r.name[side] = newName;
    }
  }

  /**
   * The origin on that side of the latest synchronization of the name, or null.
   */
  public synchronized Origin lastSynchronization(String domain, String server, String datasource, String name)
  {
    Origin last = null;
    for (Iterator i = named(domain, server, datasource, name, true).iterator(); i.hasNext();)
    {
      Origin o = (Origin)i.next();
      if (null == last || !o.isEarlier(last)) last = o;
    }
    return last;
  }

  /**
   * The synchronized origins of that name on that side.
   */
  public synchronized Collection findMatches(String domain, String server, String datasource, String name)
  {
    return named(domain, server, datasource, name, true);
  }

  /**
   * The records of the name on that side.
   */
  public synchronized Collection findNameSynchronization(String domain, String server, String datasource, String name)
  {
    return named(domain, server, datasource, name, false);
  }

  /**
   * Every record with the origin on one of its sides.
   */
  public synchronized Collection findAllSynchronizationRecords(Origin origin)
  {
    Collection c = new Vector();
    for (Iterator i = records.iterator(); i.hasNext();)
    {
      Synchronization r = (Synchronization)i.next();
      for (int side = 0; side < 2; side++)
        if (r.on(side, origin.getDomainName(), origin.getServerName(), origin.getDatasourceName())
            && origin.getUniqueID().equals(r.origin[side].getUniqueID()) && !c.contains(r))
          c.add(r);
    }
    return c;
  }

  public synchronized void purgeByName(String domain, String server, String datasource, String name)
  {
    records.removeAll(named(domain, server, datasource, name, false));
  }

  public synchronized void purgeByUID(String domain, String server, String datasource, String uniqueID)
  {
    for (Iterator i = records.iterator(); i.hasNext();)
    {
      Synchronization r = (Synchronization)i.next();
      if ((r.on(0, domain, server, datasource) && uniqueID.equals(r.getUID0()))
          || (r.on(1, domain, server, datasource) && uniqueID.equals(r.getUIDA())))
        i.remove();
    }
  }

  /**
   * The records, or their origins on that side, where that side has the name.
   */
  private Collection named(String domain, String server, String datasource, String name, boolean origins)
  {
    Collection c = new Vector();
    for (Iterator i = records.iterator(); i.hasNext();)
    {
      Synchronization r = (Synchronization)i.next();
      for (int side = 0; side < 2; side++)
        if (r.on(side, domain, server, datasource) && name.equals(r.name[side]))
          c.add(origins ? (Object)r.origin[side] : r);
    }
    return c;
  }

  public String toString() { return "synchronization-service of " + serverName; }

  private String serverName;
  private Collection records = new Vector();
}
