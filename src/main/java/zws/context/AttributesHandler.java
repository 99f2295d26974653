/*
 * Merges the attributes of every element in a parse into one map keyed by qualified name. A later
 * element's attribute replaces an earlier one with the same name, and values stay as the parser
 * gives them.
 */
package zws.context;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the attributes of the parsed elements, such as <string_context a="1" />, as a
 * String to String map.
 */
public class AttributesHandler extends DefaultHandler {

  public void startElement(String uri, String localName, String qName, Attributes atts) {
    for (int i = 0; i < atts.getLength(); i++) {
      properties.put(atts.getQName(i), atts.getValue(i));
    }
  }

  public Map getProperties() {
    return properties;
  }

  private Map properties = new HashMap();
}
