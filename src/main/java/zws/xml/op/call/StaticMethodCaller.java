/*
 * A Caller bound to a class instead of an instance, so only static methods of that class are
 * candidates.
 */
package zws.xml.op.call;

/**
 * StaticMethodCaller calls a public static method of the target class; the target object is not
 * used.
 */
public class StaticMethodCaller extends Caller {

    public StaticMethodCaller(Class targetClass,String methodName) {
        super(methodName);
        this.targetClass = targetClass;
    }

    /**
     * Passing null as the target makes call search only static methods; the inherited target
     * object is ignored.
     */
    public Object invoke() throws CallException { return call(targetClass,null); }

    private Class targetClass;
}
