package zws.xml.op;

/**
 * XMLOp is the base class for the command pattern implementations used
 * during XML handling.
 *
 * A XMLOp provides a process method that implements the action of the op.
 * The optional initialize methods allow an op to be set up before processing.
 *
 * The class is abstract to simplify subtypes, since the process method is the only
 * real constraint.  If a subtype needs to implement new methods, then it is free to
 * do so and not be constrained.
 *
 */

public abstract class XMLOp implements Cloneable {
    
    /**
     * Process the arbitrary current data element to produce
     * any output that is required.
     */
    public abstract Object process() throws Exception;
    
    /**
     * Default initializers do nothing, so subclasses override only the arities they use.
     */
    public void initialize() throws Exception {};

    public void initialize(Object o1) throws Exception {  }
    public void initialize(Object o1,Object o2) throws Exception { }
    public void initialize(Object o1,Object o2,Object o3) throws Exception { }

    
    /** clone the current XMLOp, or null if cloning fails */
    public Object duplicate() {
        // Uses clone, so a subclass without its own clone gets a field-by-field shallow copy
        // sharing referenced objects.
        try {
            return clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
