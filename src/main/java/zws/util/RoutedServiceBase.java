package zws.util;

import java.io.Serializable;

import zws.application.s;

/**
 * A method route joins the domain, server, service and method names with s.delim. The method name
 * is kept as this routing's name.
 */
public class RoutedServiceBase extends Routing
    implements RoutedService, Serializable
{
  /**
   * Get the name of a service.
   * @return the service name.
   */
  public String getServiceName()
  {
    return serviceName;
  }

  /**
   * Set the name of a service.
   * @param name the service name.
   */
  public void setServiceName(String name)
  {
    serviceName = name;
  }

  /**
   * Get the name of a service method.
   * @return the method name.
   */
  public String getMethodName()
  {
    return getName();
  }

  /**
   * Set the name of a service method.
   * @param name the method name.
   */
  public void setMethodName(String name)
  {
    setName(name)
      ;
  }

  /**
   * Get the route to the service method.
   * @return the method route.
   */
  public String getMethodRoute()
  {
    // Appends the method name to the service route. A null name is appended as "null" by
    // StringBuffer.
    return new StringBuffer()
               .append(getServiceRoute())
               .append(s.delim)
               .append(getMethodName())
               .toString()
      ;
  }

  /**
   * Get the route to the service.
   * @return the service route.
   */
  public String getServiceRoute()
  {
    // The domain, server and service names are joined by s.delim, in that order.
    return new StringBuffer()
               .append(getDomainName())
               .append(s.delim)
               .append(getServerName())
               .append(s.delim)
               .append(getServiceName())
               .toString()
      ;
  }

  /**
   * Get a string representation of this service method route.
   * @return the complete service method route - in the form of a string.
   */
  public String toString()
  {
    return getMethodRoute();
  }

  private String serviceName = null;
}
