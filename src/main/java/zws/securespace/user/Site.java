/*
 * User space that groups roles, groups, security profiles and nested sites, each added through its
 * own add overload that may throw DuplicateName and read back as a collection.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public interface Site extends UserSpace {
    void add(Role role) throws DuplicateName;
    void add(Group group) throws DuplicateName;
    void add(SecurityProfile profile) throws DuplicateName;
    void add(Site subSite) throws DuplicateName;
    Collection getRoles();
    Collection getGroups();
    Collection getSecurityProfiles();
    Collection getSubSites();
}
