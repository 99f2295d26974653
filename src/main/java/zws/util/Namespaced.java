package zws.util;

/**
 * Namespaced is an interface for objects that have a name and also a namespace.
 */
public interface Namespaced extends Named {


    /**
     * Returns the name.
     *
     * @return The name.
     */
    String getName();


    /**
     * Returns the namespace.
     *
     * @return The namespace.
     */
    Namespace getNamespace();


}
