/*
 * Extends the naming of data with a datasource and two routes built from the parts: the data route
 * extends the repository route with the name.
 */
package zws.util;

/**
 * Data held in a datasource of a server of a domain.
 */
public interface RoutedData extends Named
{
  public String getDomainName();
  public String getServerName();
  public String getDatasourceName();
  public String getName();

  /**
   * domain + s.delim + server + s.delim + datasource.
   */
  public String getRepositoryRoute();

  /**
   * The repository route + s.delim + name.
   */
  public String getDataRoute();
}
