package zws.util;

import java.util.Collection;

/**
 * Copies are prototypes of the members, not the members themselves. Only copyPrototypes leaves the
 * depth of the copy to the implementation.
 */
public interface PrototypeCollection extends Collection {

    /** Returns a collection of prototypes of the objects in this collection. 
     *  The copy may be shallow or deep depending on the implementation of this
     *  interface. 
     *  @return a Collection of Prototypes representing the objects in this
     *  collection */
    public Collection copyPrototypes();
    
    /** Returns a collection of prototypes of the objects in this collection. 
        The copy does not result in a deep copy of the original objects in the collection. 
        @return a Collection of Prototypes representing the objects in this collection */
    public Collection shallowCopyPrototypes();

    /** Returns a collection of prototypes of the objects in this collection. 
        The copy results in a deep copy of the original objects in the collection. 
        @return a Collection of Prototypes representing the objects in this collection */
    public Collection deepCopyPrototypes();

    /** Returns an iterator to the prototypes of the objects in this collection. 
     *  @return a PrototypeIterator to the members. */
    public PrototypeIterator prototypeIterator();


}
