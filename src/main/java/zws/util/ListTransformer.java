package zws.util;

import java.util.Collection;

/**
 * ListTransformer is an interface. It is a combination of Transformer and ListAdapter. By definition implementing classes should read and write from the
 * adaptee collection, ie the input parameter.
 */
public interface ListTransformer extends Transformer, ListAdapter {


    /**
     * Adapts this transformer to the given list. By definition this operation should write its results to the given list.
     *
     * @param data A Collection. The implementing class may place any requirements on the data placed in this collection.
     *
     * @exception Exception Thrown if the adaptee rejects the input data. For example, some
     * adapters may not support a null collection, or require a certain structure or type of elements in the adapted
     * collection.
     */
    public void adapt(Collection data) throws Exception;


    /**
     * Transforms the adapted collection and returns the result. By definition this operation should write the results of the transformation in the same
     * adaptee collection on top of the original data it contained. But it also may return the results, or recompile its notion of the adaptee, so that
     * the results can be retrieved by calling getAdaptee(). But note again that the return value of this service should be the same data that is written
     * to the adaptee collection.
     *
     * @return The results, which should be the same data written to the data originally passed in by the client when adaptee was called.
     * The implementing class may place any requirements on the structure or type of data returned.
     *
     * @exception Exception Thrown if the transform operation failed for any reason.
     */
    public Collection transformList() throws Exception;

    

}
