/*
 * User space holding nested groups, whose add may throw DuplicateName.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public interface Group extends UserSpace{
    void add(Group subGroup) throws DuplicateName;
    Collection getSubGroups();
}
