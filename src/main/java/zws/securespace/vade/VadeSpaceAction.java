package zws.securespace.vade;

import zws.securespace.SecureSpace;

/**
 * Secure space for one action, linked back to its vade space, with its own password flag.
 */
public interface VadeSpaceAction extends SecureSpace {
    VadeSpace getVadeSpace();
    boolean getPasswordProtected();
}
