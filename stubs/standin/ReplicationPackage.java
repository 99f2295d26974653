package standin;

import java.util.Collection;
import java.util.Vector;

import zws.pkg.DataPackage;

/**
 * Stand-in for the data package (tarball) the EJB server's data-space service makes from a
 * space: the metadata of the items it holds.
 */
public class ReplicationPackage implements DataPackage
{
  ReplicationPackage(String name, String domainName, String serverName, Collection items)
  {
    this.name = name;
    this.domainName = domainName;
    this.serverName = serverName;
    this.items = new Vector(items);
  }

  public String getName() { return name; }
  public String getDomainName() { return domainName; }
  public String getServerName() { return serverName; }
  Collection getItems() { return items; }

  public String toString() { return "package " + name + " of " + serverName + " (" + items.size() + " items)"; }

  private String name;
  private String domainName;
  private String serverName;
  private Collection items;
}
