/*
 * Group built on UserSpaceBase for naming and parsing; add has an empty body and getSubGroups
 * returns null.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public class GroupBase extends UserSpaceBase implements Group{
    public void add(Group subGroup) throws DuplicateName {}

    public Collection getSubGroups() {
        return null;
    }
}
