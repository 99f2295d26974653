/*
 * Read view of a named, typed secure space; equals here overloads rather than overrides
 * Object.equals.
 */
package zws.securespace;

import zws.util.Namespace;

public interface SecureSpace {
    String getSpace();
    Namespace getNamespace();
    String getName();
    String getType();
    String getDescription();
    boolean equals(SecureSpace space);
}
