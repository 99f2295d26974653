/*
 * User space holding nested roles, whose add may throw DuplicateName.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public interface Role extends UserSpace{
    void add(Role subRole) throws DuplicateName;
    Collection getSubRoles();
}
