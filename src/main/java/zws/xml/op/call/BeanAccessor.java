package zws.xml.op.call;

/**
 * BeanAccessor provides a caller extension that defines a method call
 * according to the java bean naming convention.  A bean property is accessed
 * (set or get) via a public method defined as "set<Name>(Object value)" or
 * "get<Name>()".  The bean property name being accessed is specified in the
 * propertyName property of the BeanAccessor.
 */

public abstract class BeanAccessor extends Caller {

    public BeanAccessor() {}
    public BeanAccessor(String propertyName) { setPropertyName(propertyName); }
    /**
     * Sets target and method name directly; propertyName stays unset.
     */
    public BeanAccessor(Object targetObject,String methodName) {
        super(targetObject,methodName);
    }
    public BeanAccessor(Object targetObject,String methodName,Object parameter) {
        super(targetObject,methodName,new Object[] { parameter });
    }

    /**
     * Invokes the BeanAccessor's accessor.
     * The BeanAccessor must define the convention for accessing the arbitrary propertyName value.
     *  E.g. with a Getter via "get[ PropertyNameW1stCapitolized ]" and
     *       with a Setter invoking "set[ PropertyNameW1stCapitolized ]" with the given argument.
     *
     * Calls the underlying invoke method.
     * Returns the results from the called method.
     */
    public Object access() throws CallException { return invoke(); }
    
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String name) {
        propertyName = name;
        // Keeps the command name in step with the property; a null or empty name gives a null
        // command name.
        setCommandName(methodName());
    }

    /**
     * Subclasses supply the prefix, such as "get" or "set", that methodName prepends.
     */
    protected abstract String getMethodPrefix();
    
    /**
     * Returns the name of the method corresponding to the propertyName
     * based on the Java Bean Component property naming conventions.
     *  E.g. "getFoo" or "setFoo".
     *  (The method prefix followed by the propertyName with its first
     *   letter capitalized; null if no propertyName is set).
     */
    protected String methodName() {
        // A null or empty property has no method name.
        if( null == getPropertyName() || getPropertyName().equals("") ) return null;
        
        // A one-letter name is uppercased whole, e.g. "get" and "x" give "getX"; longer names
        // capitalize only the first letter, e.g. "fooBar" gives "getFooBar".
        if( 1 == getPropertyName().length() )
            return getMethodPrefix() + getPropertyName().toUpperCase();

        return getMethodPrefix() + getPropertyName().substring(0,1).toUpperCase()
                + getPropertyName().substring(1);
    }
    
    
    private String propertyName;
}
