/*
 * Builds an object from a class name and a map of property values. classForFqn loads the class
 * through ClassCreator, instanceOfClass calls its no-argument constructor, and initializeInstance
 * applies each map entry as a bean property through one PropertySetter. Each failure becomes a
 * CreateException. A failed property carries the partly initialized object. A null fqcn yields
 * null, and a null map yields the bare instance.
 */
package zws.xml.op.create;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import zws.xml.op.call.CallException;
import zws.xml.op.call.PropertySetter;

/**
 * An InstanceCreator creates an instance of the class named by fqcn
 * and initializes its bean properties from the attribute value map.
 *
 * See ClassCreator and zws.xml.op.call.PropertySetter for more.
 */

public class InstanceCreator extends CreateFunctor {
    public InstanceCreator() { }
    
    public InstanceCreator(String fqcn) {
        setFqcn(fqcn);
    }

    public InstanceCreator(String fqcn,Map attrValues) {
        setFqcn(fqcn);
        setAttributeValues(attrValues);
    }

    /**
     * Only a Map argument works; any other type ends in a CreateException whose message shows the
     * argument but keeps no cause.
     */
    public void initialize(Object o1) throws java.lang.Exception {
        try {
            initialize((Map)o1);
        } catch (Exception e) { throw new CreateException("Could not initialize using object: "+ o1); }
    }

    public void initialize(Map attrs) {
        setAttributeValues(attrs);
    }

    /**
     * Final, so subclasses change behaviour through createInstance rather than create.
     */
    public final Object create() throws CreateException { return createInstance(); }
    
    public Object createInstance() throws CreateException {
        if(null == getFqcn()) return null;  // nothing to create
        
        Class c = classForFqn();    // can throw createException
        Object obj = instanceOfClass(c);
        obj = initializeInstance(obj);      // can throw createException
        return obj;
    }
    
    private Object instanceOfClass(Class c) throws CreateException {
        try {
            // Class.newInstance needs an accessible no-argument constructor; anything else is
            // reported as CreateException naming fqcn.
            return c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new CreateException("Could not create instance fqcn=\"" + getFqcn() + "\"!");
        }
    }

    private Object initializeInstance(Object obj) throws CreateException {
            if(null == getAttributeValues()) return obj;
            
            // Properties are set in the map's own iteration order, which a HashMap leaves
            // unspecified.
            Set rawSet = getAttributeValues().entrySet();
            
            Iterator  attrIt = rawSet.iterator();
            // One setter bound to the new object is reused for every entry.
            PropertySetter setter = new PropertySetter();
            setter.setTargetObject(obj);
            Map.Entry setPair = null;
            try {
                while(attrIt.hasNext()) {
                    // Kept outside the loop so the catch can name the entry that failed.
                    setPair = (Map.Entry)attrIt.next();
                    setAttribute(setter,setPair.getKey().toString(),setPair.getValue());
                }
                return obj;
            } catch (Exception e) {
                // For a class com.x.Box failing on width=10 the message reads "Unable to
                // initialize object attribute [com.x.Box].[width=10] !".
                CreateException ex = new CreateException(
                    "Unable to initialize object attribute ["
                        + obj.getClass().getName() + "].[" +
                        setPair.getKey() + "=" + setPair.getValue() + "] !"
                    );
                // Properties set before the failing entry stay applied on the returned result.
                ex.setResult(obj);
                    throw ex;
            }
    }
    
    private void setAttribute(PropertySetter setter,String name,Object value) throws CallException {
        setter.setPropertyName(name);  // cmd name == prop name in this case
        // Each call passes a one-element argument array holding only this entry's value.
        setter.resetParameters(new Object[] {value} );
        setter.set();
    }
        
    /**
     * Loads the class named by fqcn.
     * Throws a CreateException if the class cannot be loaded.
     */
    private Class classForFqn() throws CreateException {
        try {
            ClassCreator creator = new ClassCreator();
            creator.setFqcn(getFqcn());
            return creator.createClass();
        } catch (Exception e) {
            // The underlying cause is dropped; only the class name reaches the caller.
            throw new CreateException("Could not load class fqcn=\"" + getFqcn() + "\"!");
        }
    }
    
    
    private String          fqcn;
    public String           getFqcn() { return fqcn; }
    public void         setFqcn(String fqcn) { this.fqcn = fqcn; }

    
    private Map         attributeValues;
    public Map              getAttributeValues() { return attributeValues; }
    public void             setAttributeValues(Map vals) { attributeValues = vals; }
}
