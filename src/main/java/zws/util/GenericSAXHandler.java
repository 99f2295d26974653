/*
 * A SAX default handler for subclasses to extend, with an attribute lookup that falls back to a
 * default value and one result slot that parsing code fills and callers read back.
 */
package zws.util;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class GenericSAXHandler extends DefaultHandler {


    protected String resolveAttrib(String uri, String localName,
                                   Attributes attribs, String defaultValue) {
        String tmp = attribs.getValue(uri, localName);
        return tmp != null ? tmp : defaultValue;
    }


    public Object getResult() {
        return this.result;
    }


    public void setResult(Object result) {
        this.result = result;
        return;
    }


    private Object result;

}
