package zws.securespace.vade;

/**
 * Vade space that also names a server.
 */
public interface Server extends VadeSpace {
    String getServerName();
}
