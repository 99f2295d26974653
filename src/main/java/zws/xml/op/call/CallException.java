package zws.xml.op.call;

import zws.xml.op.XMLOpException;

/**
 * CallException provides an application extension of XMLOpException.
 */
public class CallException extends XMLOpException {
    /**
     * Lets call failures be caught as XMLOpException alongside other op errors.
     */
    public CallException(String message) { super(message); }
}
