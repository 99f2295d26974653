/*
 * Describes a user located by domain and server, carrying authentication and a route string.
 */
package zws.util;

import zws.security.Authentication;

public interface RoutedUser
  extends Routed
{
  public String getDomainName()
    ;
  public String getServerName()
    ;
  public String getName()
    ;
  public Authentication getAuthentication()
    ;
  public String getUserRoute()
    ;
}
