package zws.application.theme;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Container for themes.
 * <p>
 * Themes are held in a static map, so the container is global.
 * Synchronization is the responsibility of the user.
 */
public class Themes implements Serializable {

  /**
   * Keyed by name, so a second theme with the same name replaces the first.
   */
  public static void add(Theme t) {

    themes.put(t.getName(), t);
  }

  public static Theme find(String name) {

    // Null when no theme has that name.
    return (Theme)themes.get(name);
  }

  private static Map themes = new HashMap();
}
