package zws.securespace.vade;

/**
 * Vade space that also exposes a server name and a location string.
 */
public interface DriveLocation extends VadeSpace{
    String getServerName();
    String getLocation();
}
