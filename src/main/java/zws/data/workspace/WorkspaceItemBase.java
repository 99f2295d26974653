/*
 * Stores a workspace item's metadata and forwards the origin, name, field and attribute lookups to
 * it. State, lock and conflict information live in this object's own fields. State is a plain
 * string compared against the NEW, MODIFIED and UNMODIFIED constants. The lock flag and the lock
 * owner are set independently of each other.
 */
package zws.data.workspace;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import zws.data.Metadata;
import zws.origin.Origin;

/**
 * An item of a workspace: its metadata, its state (NEW, MODIFIED or UNMODIFIED), its lock and
 * its conflicts.
 */
public abstract class WorkspaceItemBase implements WorkspaceItem, Serializable
{
  public void setMetadata(Metadata m)
  {
    metadata = m;
  }

  public Origin getOrigin()
  {
    // setMetadata must run first; until then metadata is null, and every forwarding getter fails
    // with a NullPointerException.
    return metadata.getOrigin();
  }

  public String getName()
  {
    return metadata.getName();
  }

  public String get(String key)
  {
    return metadata.get(key);
  }

  public Map getAttributes()
  {
    return metadata.getAttributes();
  }

  public String getState()
  {
    return state;
  }

  public void setState(String s)
  {
    state = s;
  }

  public boolean isNew()
  {
    // The constant is compared against state, so a null state makes isNew, isModified and
    // isUnmodified all false instead of throwing.
    return NEW.equals(state);
  }

  public boolean isModified()
  {
    return MODIFIED.equals(state);
  }

  public boolean isUnmodified()
  {
    return UNMODIFIED.equals(state);
  }

  public boolean isLocked()
  {
    return locked;
  }

  public void setLocked(boolean b)
  {
    locked = b;
  }

  public String getLockOwner()
  {
    return lockOwner;
  }

  public void setLockOwner(String owner)
  {
    lockOwner = owner;
  }

  /**
   * True when the conflicts hold at least one WorkspaceConflict.
   */
  public boolean hasConflicts()
  {
    return (null != conflicts) && !conflicts.isEmpty();
  }

  public Collection getConflicts()
  {
    return conflicts;
  }

  public void setConflicts(Collection c)
  {
    conflicts = c;
  }

  protected Metadata metadata = null;

  private String state = null;
  private boolean locked = false;
  private String lockOwner = null;
  private Collection conflicts = null;
}
