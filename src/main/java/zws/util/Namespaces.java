package zws.util;

import java.util.Collection;

/**
 * Namespaces is a collection of Namespaces, hence the name.
 */
public interface Namespaces extends Collection  {


    /**
     * Adds a namespace to this collection.
     *
     */
    public int add(Namespace namespace);





}
