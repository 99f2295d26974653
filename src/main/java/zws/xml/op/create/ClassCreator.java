/*
 * A CreateFunctor whose create loads the class named by its fqcn property.
 */
package zws.xml.op.create;

/**
 * ClassCreator loads the class named by fqcn.
 */
public class ClassCreator extends CreateFunctor {
    public ClassCreator() {}

    public Object create() throws CreateException { return createClass(); }

    public Class createClass() throws CreateException {
        try {
            // Class.forName uses this class's loader and runs the class's static initializer.
            return Class.forName(getFqcn());
        } catch (Exception e) {
            // Only Exceptions are caught here, for example ClassNotFoundException, or
            // NullPointerException when fqcn is unset. Errors from a failing static initializer
            // pass through.
            throw new CreateException("Could not load class fqcn=\"" + getFqcn() + "\"!");
        }
    }

    private String fqcn;
    public String getFqcn() { return fqcn; }
    public void setFqcn(String fqcn) { this.fqcn = fqcn; }
}
