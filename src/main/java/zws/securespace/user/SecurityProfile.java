/*
 * User space holding nested security profiles, whose add may throw DuplicateName.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public interface SecurityProfile extends UserSpace {
    void add(SecurityProfile profile) throws DuplicateName;
    Collection getSubProfiles();
}
