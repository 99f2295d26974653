package zws.xml.op;

/**
 * NoOp provides a command pattern implementation that ignores any input and produces
 * no output from process.
 */
public class NoOp extends XMLOp {

    public NoOp() {}
    
    /**
     * Always returns null, so callers must accept a null result from process.
     */
    public Object process() throws XMLOpException {
        return null;
    }
}
