/*
 * Serializable named collection of Text styles kept in a HashMap; get returns null for a style
 * name that was never added.
 */
package zws.application.theme;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A named set of text styles, keyed by style name.
 */
public class Theme implements Serializable {

  public Theme() {
    ;
  }

  public String getName() {
    return name;
  }

  public void setName(String s) {
    name = s;
  }

  /**
   * A second style with the same name replaces the first.
   */
  public void add(Text t) {
    // A Text with a null name is stored under the null key.
    styles.put(t.getName(), t);
  }

  public Text get(String name) {
    return (Text)styles.get(name);
  }

  private String name = null;

  private Map styles = new HashMap();
}
