/*
 * Adds a datasource name to Routing and builds the two routes through the getters.
 */
package zws.util;

import java.io.Serializable;

import zws.application.s;

/**
 * Routing with a datasource. The constructor calls no setter, so subclasses may override them.
 */
public class RoutedDataBase extends Routing implements RoutedData, Serializable
{
  public RoutedDataBase()
  {
  }

  public String getDatasourceName() { return datasourceName; }
  public void setDatasourceName(String name) { datasourceName = name; }

  public String getRepositoryRoute()
  {
    // Unset parts print as "null": with only the domain "d" set, the route is "d", s.delim,
    // "null", s.delim, "null".
    return getDomainName() + s.delim + getServerName() + s.delim + getDatasourceName();
  }

  public String getDataRoute()
  {
    // Built on getRepositoryRoute, so overriding that method changes this route as well.
    return getRepositoryRoute() + s.delim + getName();
  }

  private String datasourceName = null;
}
