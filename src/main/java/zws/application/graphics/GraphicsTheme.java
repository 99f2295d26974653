/*
 * Serializable bean that holds only a theme name, which is null until setName is called.
 */
package zws.application.graphics;

import java.io.Serializable;

/**
 * A named graphics theme.
 */
public class GraphicsTheme implements Serializable {

  public GraphicsTheme() {
    ;
  }

  public String getName() {
    return name;
  }

  public void setName(String s) {
    name = s;
  }

  private String name = null;
}
