/*
 * Returns the toString of the value given to initialize, or null when that value was null. Every
 * call to create returns the same String.
 */
package zws.xml.op.create;

/**
 * XMLStringCreator creates a String from the text of an element, passed in through
 * initialize(Object).
 */
public class XMLStringCreator extends CreateFunctor {
    public XMLStringCreator() {}

    public void initialize(Object text) { this.text = (null == text) ? null : text.toString(); }

    public Object create() throws CreateException { return text; }

    private String text;
}
