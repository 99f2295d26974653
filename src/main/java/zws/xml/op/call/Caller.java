/*
 * Makes reflective method calls driven by XML ops. invoke or process pass the target's class and
 * instance to call. call selects a public method through findMethod, checking parameter count,
 * runtime argument types and, for a null target, staticness, and then invokes it. Failures of both
 * selection and invocation become CallException. The target, command name and parameters are
 * mutable fields, so one Caller can be reused between calls.
 */
package zws.xml.op.call;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import zws.xml.op.XMLOp;
import zws.xml.op.XMLOpException;

/**
 * Caller invokes the public method named by commandName on the target object with the given
 * parameters. Among overloads the method is chosen by parameter count and the runtime types of the
 * parameters; primitive parameters take their wrappers.
 */
public class Caller extends XMLOp {

    public Caller() {}
    public Caller(String commandName) { setCommandName(commandName); }
    public Caller(Object targetObject,String commandName) {
        setTargetObject(targetObject);
        setCommandName(commandName);
    }
    public Caller(Object targetObject,String commandName,Object[] parameters) {
        this(targetObject,commandName);
        resetParameters(parameters);
    }

    /** process delegates to invoke. */
    public Object process() throws XMLOpException { return invoke(); }

    /**
     * Calls the command on the target object and returns what the method returns.
     */
    public Object invoke() throws CallException {
        if(null == getTargetObject())
            throw new CallException("No target object to call " + getCommandName() + " on!");
        // Uses the runtime class, so public methods declared by a subclass of the target are
        // candidates too.
        return call(getTargetObject().getClass(),getTargetObject());
    }

    /**
     * Calls the command on target, or the static command of targetClass when target is null.
     */
    protected Object call(Class targetClass,Object target) throws CallException {
        // Null parameters mean a call with no arguments.
        Object[] params = (null == parameters) ? new Object[0] : parameters;
        // A null target limits the search to static methods, as StaticMethodCaller relies on.
        Method method = findMethod(targetClass,params,null == target);
        if(null == method)
            throw new CallException("No method " + targetClass.getName() + "." + getCommandName()
                + " for " + params.length + " parameter(s) " + describe(params) + "!");
        try {
            // Any return value comes back boxed; a void method yields null.
            return method.invoke(target,params);
        } catch (InvocationTargetException e) {
            CallException ex = new CallException("Call " + targetClass.getName() + "." + getCommandName()
                + " failed: " + e.getTargetException());
            // The method's own exception becomes the cause, so callers see it instead of the
            // reflection wrapper.
            ex.initCause(e.getTargetException());
            throw ex;
        } catch (Exception e) {
            // Reflection failures such as IllegalAccessException end up here, with the original
            // exception as the cause.
            CallException ex = new CallException("Could not call " + targetClass.getName() + "." + getCommandName()
                + ": " + e);
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Of the public methods that accept the parameters, the one with the most specific parameter
     * types wins.
     */
    private Method findMethod(Class c,Object[] params,boolean staticOnly) {
        Method found = null;
        Method[] methods = c.getMethods();
        for(int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if(!m.getName().equals(getCommandName())) continue;
            if(staticOnly && !Modifier.isStatic(m.getModifiers())) continue;
            Class[] types = m.getParameterTypes();
            if(!accepts(types,params)) continue;
            // With add(Object) and add(String) and the argument "x", both accept, but String wins
            // in either scan order. When neither candidate is more specific than the other, the
            // one getMethods lists first is kept.
            if(null == found || moreSpecific(types,found.getParameterTypes())) found = m;
        }
        return found;
    }

    private static boolean accepts(Class[] types,Object[] params) {
        // Only exact counts match; variable-arity methods receive no special treatment.
        if(types.length != params.length) return false;
        for(int i = 0; i < types.length; i++) {
            Class t = wrapper(types[i]);
            if(null == params[i]) {
                // A null argument fits any reference parameter but no primitive one.
                if(types[i].isPrimitive()) return false;
            } else if(!t.isInstance(params[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean moreSpecific(Class[] a,Class[] b) {
        for(int i = 0; i < a.length; i++)
            if(!wrapper(b[i]).isAssignableFrom(wrapper(a[i]))) return false;
        return true;
    }

    private static Class wrapper(Class c) {
        if(!c.isPrimitive()) return c;
        if(Boolean.TYPE == c) return Boolean.class;
        if(Integer.TYPE == c) return Integer.class;
        if(Long.TYPE == c) return Long.class;
        if(Float.TYPE == c) return Float.class;
        if(Double.TYPE == c) return Double.class;
        if(Short.TYPE == c) return Short.class;
        if(Byte.TYPE == c) return Byte.class;
        if(Character.TYPE == c) return Character.class;
        // Only void.class is left here, and it never appears as a parameter type.
        return Void.class;
    }

    private static String describe(Object[] params) {
        StringBuffer b = new StringBuffer("(");
        for(int i = 0; i < params.length; i++) {
            if(0 < i) b.append(",");
            b.append(null == params[i] ? "null" : params[i].getClass().getName());
        }
        return b.append(")").toString();
    }

    public Object getTargetObject() { return targetObject; }
    public void setTargetObject(Object o) { targetObject = o; }

    public String getCommandName() { return commandName; }
    /**
     * Protected so that subclasses such as AddInvoker can fix the name in their constructors.
     */
    protected void setCommandName(String name) { commandName = name; }

    /** Replaces the parameters of the next call. */
    public void resetParameters(Object[] params) { parameters = params; }

    private Object targetObject;
    private String commandName;
    /**
     * The array is kept as given, so later changes to it by the caller affect the next call.
     */
    private Object[] parameters;
}
