package standin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import zws.data.workspace.Workspace;
import zws.data.workspace.WorkspaceConflict;
import zws.data.workspace.WorkspaceItem;
import zws.util.RoutedDataBase;

/**
 * Stand-in for the workspace status report the Intralink host gives: the items of a workspace of
 * a repository by name, with their states and conflicts.
 */
public class IntralinkWorkspace extends RoutedDataBase implements Workspace
{
  IntralinkWorkspace(String domain, String server, String datasource, String name, String description)
  {
    setDomainName(domain);
    setServerName(server);
    setDatasourceName(datasource);
    setName(name);
    this.description = description;
  }

  void add(WorkspaceItem item) { items.put(item.getName(), item); }

  public boolean hasItem(String key) { return items.containsKey(key); }
  public WorkspaceItem getItem(String key) { return (WorkspaceItem)items.get(key); }
  public Map getItems() { return items; }
  public Collection getItemList() { return new Vector(items.values()); }

  public String getLocalPath() { return getName(); }
  public String getDescription() { return description; }

  public boolean hasNewItems() { return !getNewItems().isEmpty(); }
  public Collection getNewItems() { return select(WorkspaceItem.NEW); }
  public boolean hasModifiedItems() { return !getModifiedItems().isEmpty(); }
  public Collection getModifiedItems() { return select(WorkspaceItem.MODIFIED); }
  public boolean hasUnmodifiedItems() { return !getUnmodifiedItems().isEmpty(); }
  public Collection getUnmodifiedItems() { return select(WorkspaceItem.UNMODIFIED); }

  public boolean hasConflicts() { return !getConflicts().isEmpty(); }

  public Collection getConflicts()
  {
    Collection c = new Vector();
    for (Iterator i = items.values().iterator(); i.hasNext();)
    {
      WorkspaceItem item = (WorkspaceItem)i.next();
      if (item.hasConflicts()) c.addAll(item.getConflicts());
    }
    return c;
  }

  private Collection select(String state)
  {
    Collection c = new Vector();
    for (Iterator i = items.values().iterator(); i.hasNext();)
    {
      WorkspaceItem item = (WorkspaceItem)i.next();
      if (state.equals(item.getState())) c.add(item);
    }
    return c;
  }

  private String description;
  private Map items = new LinkedHashMap();

  /**
   * A conflict of one workspace item (its name is the key) with the repository.
   */
  public static class Conflict implements WorkspaceConflict, java.io.Serializable
  {
    Conflict(String name, String key, String parameter, String value)
    {
      this.name = name;
      this.key = key;
      parameters.put(parameter, value);
    }

    public String getName() { return name; }
    public String getConflictKey() { return key; }
    public Map getParameters() { return parameters; }
    public String get(String parameter) { return (String)parameters.get(parameter); }

    private String name, key;
    private Map parameters = new HashMap();
  }
}
