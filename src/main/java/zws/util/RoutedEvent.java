/*
 * A read-only view of an event: the name, domain, server and datasource of its data, plus a type
 * string.
 */
package zws.util;

import java.io.Serializable;

/**
 * An event that carries the routing of the data it tells of.
 */
public interface RoutedEvent extends Serializable
{
  public String getName();
  public String getDomainName();
  public String getServerName();
  public String getDatasourceName();
  public String getEventType();
}
