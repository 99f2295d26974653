package zws.util;

import java.io.Serializable;

/**
 * Namespace simply encapsulates a namespace, perhaps in order to distinguish this from a general string.
 */
public class Namespace implements Serializable {

    /**
     * Leaves the value null, so asString() and toString() return null.
     */
    public Namespace() {
    }


    public Namespace(String namespace) {
        this.namespace = namespace;
    }


    public void setValue(String value) {
        this.namespace = value;
    }


    /**
     * Equality is not overridden, so two Namespaces holding the same string are still different
     * objects.
     */
    public String asString() {
        return namespace;
    }


    public String toString() {
        return namespace;
    }


    /**
     * The namespace associated with the object.
     */
    private String namespace = null;


}
