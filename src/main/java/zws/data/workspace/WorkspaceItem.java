/*
 * Defines the read-only view of an item in a workspace: its origin, attributes, state, lock and
 * conflicts.
 */
package zws.data.workspace;

import java.util.Collection;
import java.util.Map;

import zws.origin.Origin;

public interface WorkspaceItem
{ 
  /**
   * The state strings are fixed values; UNMODIFIED holds "unchanged", so compare with the constant
   * and not with its name.
   */
  public final static String UNMODIFIED = "unchanged";
  public final static String MODIFIED = "modified";
  public final static String NEW = "new";
    
  public Origin getOrigin();
  public String getName();
  public String get(String key);
  public Map getAttributes();
  public String getState();
  public boolean isNew();
  public boolean isModified();
  public boolean isUnmodified();
  public boolean isLocked();
  
  public boolean hasConflicts();
  public String getLockOwner();
  public Collection getConflicts(); 
}
