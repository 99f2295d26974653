/*
 * A failure of a create step that can hand back, through getResult, whatever partial object was
 * stored with setResult.
 */
package zws.xml.op.create;

import zws.xml.op.XMLOpException;

/**
 * Exception thrown when a CreateFunctor fails; it may carry the object as far as it was
 * initialized.
 */
public class CreateException extends XMLOpException {
    public CreateException(String msg) { super(msg); }

    public Object getResult() { return result; }
    public void setResult(Object o) { result = o; }

    private Object result;
}
