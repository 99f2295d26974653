package standin;

import zws.origin.Origin;
import zws.synchronization.SynchronizationRecord;

/**
 * Stand-in for the synchronization record the EJB server's synchronization service keeps: an item
 * at the source (side 0) and its copy at a target (side A), each under its current name.
 */
public class Synchronization implements SynchronizationRecord
{
  Synchronization(Origin original, Origin copy)
  {
    origin = new Origin[] { original, copy };
    name = new String[] { original.getName(), copy.getName() };
  }

  /**
   * True when that side lies in the datasource; a domain that either leaves out matches any.
   */
  boolean on(int side, String domain, String server, String datasource)
  {
    Origin o = origin[side];
    return (null == domain || null == o.getDomainName() || domain.equals(o.getDomainName()))
      && server.equals(o.getServerName()) && datasource.equals(o.getDatasourceName());
  }

  public Origin getOrigin0() { return origin[0]; }
  public Origin getOriginA() { return origin[1]; }
  public String getDomainName0() { return origin[0].getDomainName(); }
  public String getServerName0() { return origin[0].getServerName(); }
  public String getDatasourceType0() { return origin[0].getDatasourceType(); }
  public String getDatasourceName0() { return origin[0].getDatasourceName(); }
  public long getTimeOfCreation0InMillis() { return origin[0].getTimeOfCreationInMillis(); }
  public String getUID0() { return origin[0].getUniqueID(); }
  public String getName0() { return name[0]; }
  public String getUniqueSequence0() { return origin[0].getUniqueSequence(); }
  public String getFileType0() { return origin[0].getFileType(); }
  public String getLocation0() { return origin[0].getLocation(); }
  public String getState0() { return origin[0].getState(); }
  public String getDomainNameA() { return origin[1].getDomainName(); }
  public String getServerNameA() { return origin[1].getServerName(); }
  public String getDatasourceTypeA() { return origin[1].getDatasourceType(); }
  public String getDatasourceNameA() { return origin[1].getDatasourceName(); }
  public long getTimeOfCreationAInMillis() { return origin[1].getTimeOfCreationInMillis(); }
  public String getUIDA() { return origin[1].getUniqueID(); }
  public String getNameA() { return name[1]; }
  public String getUniqueSequenceA() { return origin[1].getUniqueSequence(); }
  public String getFileTypeA() { return origin[1].getFileType(); }
  public String getLocationA() { return origin[1].getLocation(); }
  public String getStateA() { return origin[1].getState(); }

  public String toString() { return origin[0] + " = " + origin[1]; }

  Origin[] origin;
  String[] name;
}
