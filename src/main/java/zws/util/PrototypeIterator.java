package zws.util;

import java.util.Iterator;

/**
 * hasNext() also guards the copy methods, which advance the iteration and throw
 * NoSuchElementException when it is exhausted.
 */
public interface PrototypeIterator extends Iterator {

    /** Returns true if the iteration has more prototypes. In other words, returns true if next() or 
     * copyNext() would return a valid object rather than throwing an exception.
     * @return true if the iterator has more prototypes of elements. */
    public boolean hasNext();

    /** Removes from the underlying collection the last element returned by this iterator. 
     * @exception IllegalStateException if the remove operation is not supported by this Iterator. */
    public void remove();

    /** Returns the copy of the next element in the iteration. For this interface, we do not specify if the copy is deep or shallow. 
     * This determination should be made in the implementing class. 
     * @exception NoSuchElementException - if the iteration has no more elements.
     * @return the next element of the iteration */
    public Object copyNext();

    /** Returns a shallow copy of the next element in the iteration. 
    @exception NoSuchElementException - if the iteration has no more elements.
    @return the next element of the iteration */
    public Object shallowCopyNext();

    /** Returns a deep copy of the next element in the iteration. 
    @exception NoSuchElementException - if the iteration has no more elements.
    @return the next element of the iteration */
    public Object deepCopyNext();


}
