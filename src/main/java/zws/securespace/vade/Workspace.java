package zws.securespace.vade;

/**
 * Drive location that also carries a username, both readable and settable.
 */
public interface Workspace extends DriveLocation {
    String getUsername();
    void setUsername(String username);
}
