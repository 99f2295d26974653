/*
 * Adds a user's authentication to Routing's domain and server names, and joins them into one
 * delimited route string.
 */
package zws.util;

import java.io.Serializable;

import zws.application.s;
import zws.security.Authentication;

public class RoutedUserBase extends Routing
    implements RoutedUser, Serializable
{
  public Authentication getAuthentication()
  {
    return id;
  }

  public void setAuthentication(Authentication a)
  {
    id = a;
  }

  public String getUserRoute()
  {
    // Joins domain, server and the authentication's username with s.delim; throws
    // NullPointerException if no authentication was set.
    return new StringBuffer()
               .append(getDomainName())
               .append(s.delim)
               .append(getServerName())
               .append(s.delim)
               .append(id.getUsername())
               .toString()
      ;
  }

  public String toString()
  {
    return getUserRoute();
  }

  private String datasourceName = null;
  private Authentication id = null;
}
