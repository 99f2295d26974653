/*
 * Holds a message text with its id and description; resolve returns the text either unchanged or
 * with its references replaced by parameter values.
 */
package zws.application.messageconstants;

import java.util.Iterator;
import java.util.Map;

import zws.application.Names;

/**
 * A message with an id; references such as {name} in the message are filled from parameters.
 */
public class MessageConstant {

  public MessageConstant() {
    ;
  }

  public MessageConstant(String id, String message, String desc) {
    this.id = id;
    this.message = message;
    this.description = desc;
  }

  public String resolve() throws Exception {
    return message;
  }

  /**
   * Each {key} whose key is in params is replaced by the value's text; other references stay.
   */
  public String resolve(Map params) throws Exception {
    String s = message;
    if (null == s || null == params) return s;
    Iterator i = params.keySet().iterator();
    while (i.hasNext()) {
      Object key = i.next();
      // Each key is wrapped in Names.VALUE_REF_START and VALUE_REF_END, and every occurrence is
      // replaced. With braces, "Hi {user}" and user=x give "Hi x". A null value becomes the text
      // "null", and when one value itself contains a reference, the map's iteration order decides
      // the result.
      s = s.replace(Names.VALUE_REF_START + key + Names.VALUE_REF_END, String.valueOf(params.get(key)));
    }
    return s;
  }

  public String getId() {
    return id;
  }

  public void setId(String s) {
    id = s;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String s) {
    message = s;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String s) {
    description = s;
  }

  private String id = null;

  private String message = null;

  private String description = null;
}
