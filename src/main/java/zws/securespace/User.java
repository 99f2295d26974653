/*
 * Secure space describing a person, with contact details, an active flag and a UserSpace link.
 */
package zws.securespace;

import zws.securespace.user.UserSpace;

public interface User extends SecureSpace {
    String getAlias();
    String getUsername();
    String getFirstName();
    String getLastName();
    String getEmail();
    String getPhone();
    boolean getIsActive();
    UserSpace getUserSpace();
}
