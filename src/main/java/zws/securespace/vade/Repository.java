package zws.securespace.vade;

/**
 * Vade space that also names a server and a datasource.
 */
public interface Repository extends VadeSpace {
    String getServerName();
    String getDatasourceName();
}
