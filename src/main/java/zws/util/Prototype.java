package zws.util;

/**
 * All copy methods may return null when copying fails, so callers must check. copy() is shallow by
 * default.
 */
public interface Prototype extends Cloneable {

    /** Makes a copy of this object. The default implementation should make a shallow copy. 
        @return a Object which is a copy of this Object or null if this copy is unsuccessful. */
    public Object copy();

    /** Returns a deep copy of this object. 
        @return the deep copy of this object or null if this copy is unsuccessful. */
    public Object deepCopy();

    /** Returns a shallow copy of this object. 
    @return the shallow copy of this object or null if this copy is unsuccessful. */
    public Object shallowCopy();

    /** Returns true if this class supports deep copies. 
        @return true If this class supports deep copies. */
    public boolean supportsDeepCopy();

    /** Inactivates this prototype. After inactivating a prototype, operations of the prototype may
        return inconsistant results. */
    public void inactivate();
    
}
