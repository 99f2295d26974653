/*
 * Keeps GraphicsTheme objects in one static map keyed by theme name, so a later add with the same
 * name replaces the earlier one and find returns null for unknown names.
 */
package zws.application.graphics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Container for Graphics themes.
 */
public class GraphicsThemes implements Serializable {

  public static void add(GraphicsTheme t) {

    themes.put(t.getName(), t);
  }

  public static GraphicsTheme find(String name) {

    return (GraphicsTheme)themes.get(name);
  }

  private static Map themes = new HashMap();
}
