package zws.data.workspace;

import java.util.Collection;
import java.util.Map;

import zws.util.RoutedUserData;

/**
 * Workspace contains a collection of workspace items, which can be
 * queried by state: new, modified, unmodified and in conflict.
 * 
 */

public interface Workspace extends RoutedUserData
{
  public boolean hasItem(String key);
  public WorkspaceItem getItem(String key);
  public Map getItems();
  public Collection getItemList();
  
  public String getLocalPath();
  public String getDescription();
  
  /**
   * Each has method pairs with the get method below it for the same item state.
   */
  public boolean hasNewItems();
  public Collection getNewItems();
  public boolean hasModifiedItems();
  public Collection getModifiedItems();
  public boolean hasUnmodifiedItems();
  public Collection getUnmodifiedItems();
  
  /**
   * Conflicts are queried separately from the three item states.
   */
  public boolean hasConflicts();
  public Collection getConflicts();
}
