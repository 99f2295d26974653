package zws.util;

/**
 * Copies return Adapter, not Object. Unlike Prototype, the default copy() here is deep, and it
 * copies the adaptee rather than this instance.
 */
public interface PrototypeAdapter extends Adapter {

    /** Adapts the argument to this prototype. All following calls to copy*Prototypes implementations
        of this interface should return structurally equal to the adapted object. */
    public void adapt(Object o);
    
    /** Returns a copy of the object that this instance adapted. The default implementation should make a deep copy. 
        @return a Object which is structurally equivalent to the original adaptee.*/
    public Adapter copy();

    /** Returns a deep copy of the object that this instance adapted. 
        @return a Object which is a deep copy of the adaptee or null if this copy is unsuccessful. */
    public Adapter deepCopy();

    /** Returns a shallow copy of the object that this instance of prototype adapted.. 
    @return the shallow copy of this object or null if this copy is unsuccessful. */
    public Adapter shallowCopy();

    /** Returns true if this class supports deep copies. 
        @return true If this class supports deep copies. */
    public boolean supportsDeepCopy();

}
