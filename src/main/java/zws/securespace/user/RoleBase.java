/*
 * Role built on UserSpaceBase for naming and parsing; add has an empty body and getSubRoles
 * returns null.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public class RoleBase extends UserSpaceBase implements Role{
    public void add(Role subRole) throws DuplicateName {}

    public Collection getSubRoles() {
        return null;
    }
}
