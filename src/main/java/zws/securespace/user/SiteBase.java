/*
 * Site built on UserSpaceBase, inheriting its type, namespace and parsing of space strings; each
 * of the four add overloads has an empty body and each of the four collection getters returns
 * null.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public class SiteBase extends UserSpaceBase implements Site{
    public void add(Role role) throws DuplicateName {}

    public void add(Group group) throws DuplicateName {}

    public void add(SecurityProfile profile) throws DuplicateName {}

    public void add(Site subSite) throws DuplicateName {}

    public Collection getRoles() {
        return null;
    }

    public Collection getGroups() {
        return null;
    }

    public Collection getSecurityProfiles() {
        return null;
    }

    public Collection getSubSites() {
        return null;
    }
}
