/*
 * Security profile built on UserSpaceBase, which supplies its type, namespace and parsing; add has
 * an empty body and getSubProfiles returns null.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.DuplicateName;

public class SecurityProfileBase extends UserSpaceBase implements SecurityProfile {
    public void add(SecurityProfile profile) throws DuplicateName {}

    public Collection getSubProfiles() {
        return null;
    }
}
