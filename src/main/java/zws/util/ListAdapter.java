package zws.util;

import java.util.Collection;

/**
 * Implementers decide what adapting means and which collections, elements or nulls they accept.
 */
public interface ListAdapter extends Adapter {


    /**
     * Adapts this object to the given list.  The meaning of the results of this operation are determined by the
     * implementing class. 
     *
     * @param data A Collection.  The implementing class may place any requirements on the data placed in this collection. 
     *
     * @exception Exception Thrown if the adaptee rejects the input data. For example, some 
     * adapters may not support a null collection, or require a certain structure or type of elements in the adapted 
     * collection. 
     */
    void adapt(Collection data) throws Exception;


}
