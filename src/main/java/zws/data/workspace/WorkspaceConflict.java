package zws.data.workspace;

import java.util.Map;

public interface WorkspaceConflict
{
  /**
   * Return the name of this conflict
   */
  public String getName();
  
  /**
   * The `key` of this conflict
   */
  public String getConflictKey();
  
  /**
   * The property-value pairs of this conflict,
   * as accessible by get(String)
   */
  public Map getParameters();
  
  /**
   * Returns one of the parameters by its name.
   */
  public String get(String key);
}
