package zws.securespace.vade;

import java.util.Map;

import zws.exception.DuplicateName;
import zws.securespace.SecureSpace;

/**
 * Secure space with password-protection and active flags and a map of named actions; adding an
 * action may throw DuplicateName.
 */
public interface VadeSpace extends SecureSpace{
    boolean getPasswordProtected();
    boolean getIsActive();
    Map getActions();
    void addAction(String name) throws DuplicateName;
    void addAction(String name, String description, boolean passwordProtected) throws DuplicateName;
}
