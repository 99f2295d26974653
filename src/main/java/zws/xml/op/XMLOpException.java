package zws.xml.op;

/** Exception thrown when an XMLOp fails. */
public class XMLOpException extends Exception {
    /**
     * Carries only a message; no cause is attached.
     */
    public XMLOpException(String msg) { super(msg); }
}
