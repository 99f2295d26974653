package zws.xml.op.create;

import zws.xml.op.XMLOp;
import zws.xml.op.XMLOpException;

/**
 * CreateFunctor is the base class for factory pattern implementations.
 * CreateFunctors support XML handling via a simple create() method;
 * process() delegates to create().
 *
 * A CreateException may carry a partially initialized Object when
 * initialization fails.  The object will maintain any attributes that were
 * applied successfully.  E.g.
 * <pre><code>
 *    try {
 *      object = createFunctor.create();
 *    } catch(CreateException e) {
 *      object = e.getResult();
 *    }
 * </code></pre>
 */

public abstract class CreateFunctor extends XMLOp {
    /**
     * Subclasses implement create, not process; CreateException passes through unchanged.
     */
    public Object process() throws XMLOpException { return create(); }
    
    /**
     * Implements a create method that can be called.
     * This method is called by process.
     */
    public abstract Object create() throws CreateException;
    
}
