/*
 * Holds a domain, server and name in plain fields and joins them into a route.
 */
package zws.util;

import java.io.Serializable;

import zws.application.s;

/**
 * A domain, server and name, with the route that joins them.
 */
public class Routing implements Routed, Serializable
{
  public String getDomainName() { return domainName; }
  public void setDomainName(String name) { domainName = name; }

  public String getServerName() { return serverName; }
  public void setServerName(String name) { serverName = name; }

  public String getName() { return name; }
  public void setName(String n) { name = n; }

  /**
   * The domain, server and name joined by s.delim.
   */
  public String getRoute()
  {
    // Unset parts print as "null". The route reads through the getters, so overrides in subclasses
    // such as RoutedDataBase take part.
    return getDomainName() + s.delim + getServerName() + s.delim + getName();
  }

  /**
   * All three parts start as null until a setter runs.
   */
  private String domainName = null;
  private String serverName = null;
  private String name = null;
}
