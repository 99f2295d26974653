/*
 * Secure space holding users, vade spaces and nested user spaces, plus an everyone collection; add
 * may throw DuplicateName.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;
import zws.securespace.SecureSpace;

public interface UserSpace extends SecureSpace {
    void add(UserSpace subSpace) throws DuplicateName;
    Collection everyone();
    Collection getUsers();
    Collection getVadeSpaces();
    Collection getSubSpaces();
}
