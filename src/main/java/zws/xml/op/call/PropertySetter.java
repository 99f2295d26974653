/*
 * A BeanAccessor with the prefix "set"; set is a named entry point to the inherited access and
 * returns its result.
 */
package zws.xml.op.call;

/**
 * PropertySetter calls the bean setter "set<PropertyName>(value)" on the target object.
 */
public class PropertySetter extends BeanAccessor {

    public PropertySetter() {}
    public PropertySetter(String propertyName) { super(propertyName); }

    public Object set() throws CallException { return access(); }

    protected String getMethodPrefix() { return "set"; }
}
