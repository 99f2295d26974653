/*
 * Keeps one datasource as maps guarded by this object's lock. Items are keyed by name, and each
 * holds its versions in creation order, the last being latest(). Folders map to release schemes,
 * and baselines are keyed by "type|name". Each change appends a line to changes, and the event
 * listener drains those lines with takeChanges(). Workspaces hold WsItem copies keyed by item
 * name, and checkin() turns new or changed copies into versions.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import zws.Server;
import zws.application.Names;
import zws.application.Properties;
import zws.data.IlinkMetadata;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.MetadataSubComponent;
import zws.data.workspace.IlinkWorkspaceItem;
import zws.data.workspace.WorkspaceItem;
import zws.exception.DuplicateName;
import zws.exception.InvalidValue;
import zws.exception.IsLocked;
import zws.exception.NameNotFound;
import zws.exception.NotUpToDate;
import zws.folder.IntralinkFolder;
import zws.origin.IntralinkOrigin;
import zws.origin.Origin;
import zws.security.Authentication;

/**
 * Stand-in for one Intralink repository (datasource) of a server, kept in memory: folders with
 * their release schemes, items with their versions (branch, revision, version, release level,
 * attributes, links), locks, common and personal workspaces, baselines, the snapshot queue and
 * the event listener. Every failure is a RemoteException whose cause is the project's exception
 * type, as the Intralink access service reports it.
 * Seeding: IntralinkAccessServiceStandIn.repository(server, datasource), then addFolder, add.
 */
public class IntralinkRepository
{
  public static final String ROOT = "Root";
  public static final String STANDARD_SCHEME = "standard";
  public static final String MAIN = "main";

  IntralinkRepository(String serverName, String name)
  {
    this.serverName = serverName;
    this.name = name;
    schemes.put(STANDARD_SCHEME, Arrays.asList(new String[] { "Design", "Review", "Released" }));
    folders.put(ROOT, STANDARD_SCHEME);
  }

  public String getName() { return name; }
  public String getServerName() { return serverName; }

  // --- seeding and search (public for tests and the other stand-ins)

  /**
   * Adds a release scheme, its levels lowest first.
   */
  public synchronized void addReleaseScheme(String scheme, String[] levels)
  {
    schemes.put(scheme, Arrays.asList(levels));
  }

  /**
   * Adds the folder and its missing parents ("Root/parts"); a null scheme takes the parent's.
   */
  public synchronized void addFolder(String path, String scheme)
  {
    int slash = path.lastIndexOf('/');
    String parent = (slash < 0) ? null : path.substring(0, slash);
    if (null != parent && !folders.containsKey(parent)) addFolder(parent, scheme);
    folders.put(path, (null != scheme) ? scheme : (null == parent) ? STANDARD_SCHEME : (String)folders.get(parent));
  }

  /**
   * Adds a new item, version 0 on the main branch, with the given attributes (release-level
   * among them if given), created by user; gives its origin.
   */
  public synchronized IntralinkOrigin add(String folder, String itemName, Map attributes, String user) throws RemoteException
  {
    if (null != item(itemName, false)) throw fail(new DuplicateName(itemName, name));
    if (!folders.containsKey(folder)) addFolder(folder, null);
    Item i = new Item();
    i.name = itemName;
    i.folder = folder;
    i.id = String.valueOf(++ids);
    items.put(itemName, i);
    Version v = new Version(i, MAIN, "A", 0, user);
    v.level = (String)levels(folder).get(0);
    if (null != attributes)
      for (Iterator a = attributes.entrySet().iterator(); a.hasNext();)
      {
        Map.Entry e = (Map.Entry)a.next();
        if (Metadata.RELEASE_LEVEL.equals(e.getKey()) && levels(folder).contains(e.getValue())) v.level = (String)e.getValue();
        else if (!SYSTEM.contains(e.getKey()) && !((String)e.getKey()).startsWith("zws-") && null != e.getValue())
          v.attributes.put(e.getKey(), e.getValue());
      }
    i.versions.add(v);
    changed("created", v);
    return origin(v);
  }

  /**
   * The metadata of the versions whose fields match every criterion (field name to value, "*"
   * matching any run of characters, case ignored); only each item's latest when latestOnly.
   */
  public synchronized Collection find(Map criteria, boolean latestOnly)
  {
    Collection found = new Vector();
    for (Iterator i = items.values().iterator(); i.hasNext();)
    {
      Item item = (Item)i.next();
      // With latestOnly, only the last version of each item is tested. Otherwise every stored
      // version is tested, oldest first.
      List versions = latestOnly ? Arrays.asList(new Object[] { item.latest() }) : item.versions;
      for (Iterator v = versions.iterator(); v.hasNext();)
      {
        IlinkMetadata md = metadata((Version)v.next());
        if (matches(md, criteria)) found.add(md);
      }
    }
    return found;
  }

  static boolean matches(Metadata md, Map criteria)
  {
    if (null == criteria) return true;
    for (Iterator c = criteria.entrySet().iterator(); c.hasNext();)
    {
      Map.Entry e = (Map.Entry)c.next();
      String value = md.get((String)e.getKey());
      if (null == value || !like(value, (String)e.getValue())) return false;
    }
    return true;
  }

  static boolean like(String value, String pattern)
  {
    if (null == pattern) return true;
    StringBuffer regex = new StringBuffer();
    String[] parts = pattern.split("\\*", -1);
    for (int i = 0; i < parts.length; i++)
      regex.append((i > 0) ? ".*" : "").append(java.util.regex.Pattern.quote(parts[i]));
    // Each piece between stars is quoted, and the pieces are joined by ".*", with the whole value
    // required to match. For example, like("Bolt-12.prt", "bolt*") becomes quoted "bolt" then ".*"
    // and is true. The pattern "*" becomes ".*" and matches anything, including "".
    return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE).matcher(value).matches();
  }

  // --- queries

  synchronized Collection listNames()
  {
    return new TreeSet(items.keySet());
  }

  synchronized IntralinkFolder getRootFolder()
  {
    Map made = new HashMap();
    for (Iterator i = folders.keySet().iterator(); i.hasNext();)
    {
      String path = (String)i.next();
      IntralinkFolder f = new IntralinkFolder();
      f.setName(path.substring(path.lastIndexOf('/') + 1));
      f.setReleaseScheme((String)folders.get(path));
      made.put(path, f);
      // Sorted folder paths put a parent before its children, because a prefix sorts first, so the
      // parent is already in made. A path without a slash other than Root is built but never
      // attached.
      if (path.indexOf('/') > 0) ((IntralinkFolder)made.get(path.substring(0, path.lastIndexOf('/')))).add(f);
    }
    return (IntralinkFolder)made.get(ROOT);
  }

  synchronized Metadata find(Origin o) throws RemoteException
  {
    return metadata(version(o));
  }

  synchronized Metadata findLatest(String itemName) throws RemoteException
  {
    return metadata(item(itemName, true).latest());
  }

  synchronized boolean contains(String itemName)
  {
    return items.containsKey(itemName);
  }

  synchronized Collection getUserDefinedAttributes()
  {
    Collection names = new TreeSet();
    for (Iterator i = items.values().iterator(); i.hasNext();)
      for (Iterator v = ((Item)i.next()).versions.iterator(); v.hasNext();)
        names.addAll(((Version)v.next()).attributes.keySet());
    return names;
  }

  synchronized Collection getAttributes()
  {
    Collection names = new Vector(SYSTEM);
    names.addAll(getUserDefinedAttributes());
    return names;
  }

  synchronized String objectName(String objectID) throws RemoteException
  {
    for (Iterator i = items.values().iterator(); i.hasNext();)
    {
      Item item = (Item)i.next();
      if (item.id.equals(objectID)) return item.name;
    }
    throw fail(new NameNotFound(objectID, name));
  }

  /**
   * The version with its links as a tree of sub-components, counting repeated links as the
   * quantity; each link as stored, or each item's latest version when latest.
   */
  synchronized MetadataBase bill(Version top, boolean latest)
  {
    MetadataBase bill = line(new IlinkMetadata(), top);
    bill.set(MetadataSubComponent.QUANTITY, "1");
    addLines(bill, top, latest);
    return bill;
  }

  private void addLines(MetadataBase parent, Version v, boolean latest)
  {
    Map quantities = new LinkedHashMap();
    for (Iterator l = v.links.iterator(); l.hasNext();)
    {
      Version child = (Version)l.next();
      if (latest) child = child.item.latest();
      Integer q = (Integer)quantities.get(child);
      // Repeated links count up. For example, links [B, B, C] give B quantity 2 and C quantity 1,
      // in first-seen order.
      quantities.put(child, Integer.valueOf((null == q) ? 1 : q.intValue() + 1));
    }
    for (Iterator c = quantities.entrySet().iterator(); c.hasNext();)
    {
      Map.Entry e = (Map.Entry)c.next();
      Version child = (Version)e.getKey();
      // An item already on the path up to this line is skipped, so a link cycle ends instead of
      // recursing forever.
      if (parent.hasAncestorNamed(child.item.name)) continue;
      IntralinkSubComponent line = (IntralinkSubComponent)line(new IntralinkSubComponent(), child);
      line.set(MetadataSubComponent.QUANTITY, e.getValue().toString());
      parent.addSubComponent(line);
      addLines(line, child, latest);
    }
  }

  private MetadataBase line(MetadataBase line, Version v)
  {
    line.setOrigin(origin(v));
    line.set(Metadata.BRANCH, v.branch);
    line.set(Metadata.REVISION, v.revision);
    line.set(Metadata.VERSION, String.valueOf(v.version));
    line.set(Metadata.RELEASE_LEVEL, v.level);
    line.set(Metadata.LOCATION, v.item.folder);
    return line;
  }

  // --- repository changes

  synchronized void move(String folder, String itemName) throws RemoteException
  {
    if (!folders.containsKey(folder)) throw fail(new NameNotFound(folder, name));
    Item i = item(itemName, true);
    i.folder = folder;
    changed("moved to " + folder, i.latest());
  }

  synchronized void rename(String itemName, String newName) throws RemoteException
  {
    Item i = item(itemName, true);
    if (null != item(newName, false)) throw fail(new DuplicateName(newName, name));
    items.remove(itemName);
    i.name = newName;
    items.put(newName, i);
    changed("renamed from " + itemName, i.latest());
  }

  synchronized void trash(String itemName) throws RemoteException
  {
    Item i = item(itemName, true);
    items.remove(itemName);
    trash.put(itemName, i);
    changed("trashed", i.latest());
  }

  synchronized void delete(Origin o) throws RemoteException
  {
    Version v = version(o);
    items.remove(v.item.name);
    changed("deleted", v);
  }

  synchronized void deleteVersion(Origin o) throws RemoteException
  {
    Version v = version(o);
    v.item.versions.remove(v);
    if (v.item.versions.isEmpty()) items.remove(v.item.name);
    changed("version deleted", v);
  }

  /**
   * Every link of the version must still be in the repository.
   */
  synchronized void modelCheck(Origin o) throws RemoteException
  {
    Version v = version(o);
    for (Iterator l = v.links.iterator(); l.hasNext();)
    {
      Version child = (Version)l.next();
      if (child.item != items.get(child.item.name) || !child.item.versions.contains(child))
        throw fail(new NameNotFound(child.item.name + " (linked from " + v.item.name + ")", name));
    }
    v.attributes.put("model-check", "passed");
  }

  /**
   * Marks each version as published and gives the list of the published names.
   */
  synchronized String publish(Collection origins, String status) throws RemoteException
  {
    Collection versions = new Vector();
    for (Iterator i = origins.iterator(); i.hasNext();)
      versions.add(version((Origin)i.next()));
    StringBuffer published = new StringBuffer(status);
    for (Iterator i = versions.iterator(); i.hasNext();)
    {
      Version v = (Version)i.next();
      v.attributes.put(Names.METADATA_PUBLISH_STATUS, status);
      published.append(Names.NEW_LINE).append(origin(v).getUniqueIDDisplay());
      changed(status, v);
    }
    return published.toString();
  }

  /**
   * Writes a neutral-format file of the version and its linked parts into the temporary folder.
   */
  synchronized String convert(Origin o, String workspace, String folderPath, String extension, String header) throws RemoteException
  {
    Version v = version(o);
    if (null != workspace) workspace(workspace, null);
    StringBuffer b = new StringBuffer(header).append(Names.NEW_LINE);
    b.append(bill(v, false).toString());
    File f = new File(tempFolder(folderPath), baseName(v.item.name) + extension);
    write(f, b.toString().getBytes());
    return f.getAbsolutePath();
  }

  synchronized void createBaseline(String type, String baseline, String folder, String level, Collection members) throws RemoteException
  {
    if (null != baselines.get(type + "|" + baseline)) throw fail(new DuplicateName(baseline, type));
    if (!folders.containsKey(folder)) throw fail(new NameNotFound(folder, name));
    if (!levels(folder).contains(level)) throw fail(new InvalidValue(level + " is not a release level of " + folder));
    MetadataBase b = new MetadataBase();
    b.setName(baseline);
    b.set("type", type);
    b.set(Metadata.LOCATION, folder);
    b.set(Metadata.RELEASE_LEVEL, level);
    Collection origins = new Vector();
    for (Iterator i = members.iterator(); i.hasNext();)
    {
      Object m = i.next();
      Version v = version((m instanceof Metadata) ? ((Metadata)m).getOrigin() : (Origin)m);
      origins.add(origin(v).toString());
    }
    b.set(Metadata.COUNT, String.valueOf(origins.size()));
    baselines.put(type + "|" + baseline, b);
  }

  synchronized Collection findBaselines(String type, String pattern, String folder)
  {
    Collection found = new Vector();
    for (Iterator i = baselines.values().iterator(); i.hasNext();)
    {
      MetadataBase b = (MetadataBase)i.next();
      if (b.get("type").equals(type) && like(b.getName(), pattern) && (null == folder || folder.equals(b.get(Metadata.LOCATION))))
      {
        MetadataBase copy = new MetadataBase(b);
        copy.setName(b.getName());
        found.add(copy);
      }
    }
    return found;
  }

  synchronized boolean deleteBaseline(String type, String baseline)
  {
    return null != baselines.remove(type + "|" + baseline);
  }

  synchronized void queueSnapshot(Origin o, String format, String target) throws RemoteException
  {
    IlinkMetadata md = metadata(version(o));
    md.set("snapshot-format", format);
    md.set("snapshot-target", (null == target) ? name : target);
    snapshots.add(md);
  }

  synchronized Collection getQueuedSnapshots()
  {
    return new Vector(snapshots);
  }

  // --- locks

  synchronized void lock(String branch, String itemName, Authentication auth) throws RemoteException
  {
    Item i = item(itemName, true);
    if (null == branch) branch = i.latest().branch;
    String owner = (String)i.locks.get(branch);
    if (null != owner) throw fail(new IsLocked(itemName, owner));
    i.locks.put(branch, user(auth));
    i.lockTimes.put(branch, new java.util.Date().toString());
    changed("locked", i.latest());
  }

  /**
   * Only the lock owner unlocks.
   */
  synchronized void unlock(String branch, String itemName, Authentication auth) throws RemoteException
  {
    Item i = item(itemName, true);
    if (null == branch) branch = i.latest().branch;
    String owner = (String)i.locks.get(branch);
    if (null == owner) throw fail(new InvalidValue(itemName + " is not locked"));
    if (!owner.equals(user(auth))) throw fail(new IsLocked(itemName, owner));
    i.locks.remove(branch);
    changed("unlocked", i.latest());
  }

  // --- release levels

  /**
   * Sets the release level of the version, higher (up) or lower than its own; with dependencies
   * its links (as stored, or their latest) go along: all of them, or only those still below
   * (up) or above the level.
   */
  synchronized void release(Origin o, String level, String dependency, String config, boolean up) throws RemoteException
  {
    Version v = version(o);
    int from = levels(v.item.folder).indexOf(v.level);
    int to = levels(v.item.folder).indexOf(level);
    if (to < 0) throw fail(new InvalidValue(level + " is not a release level of " + v.item.folder));
    // Indexes come from the folder's scheme. In the standard scheme, a version at Design (0) can
    // be promoted to Review (1) or Released (2), but not to Design. Demoting works the same way in
    // the other direction.
    if (up ? to <= from : to >= from)
      throw fail(new InvalidValue(v.item.name + " is at " + v.level + ", not " + (up ? "below " : "above ") + level));
    setLevel(v, level, dependency, config, up, new Vector());
  }

  private void setLevel(Version v, String level, String dependency, String config, boolean up, Collection done)
  {
    done.add(v);
    v.level = level;
    changed((up ? "promoted to " : "demoted to ") + level, v);
    if (null == dependency || "none".equals(dependency)) return;
    for (Iterator l = v.links.iterator(); l.hasNext();)
    {
      Version child = (Version)l.next();
      if ("latest".equals(config)) child = child.item.latest();
      if (done.contains(child)) continue;
      int at = levels(child.item.folder).indexOf(child.level), target = levels(child.item.folder).indexOf(level);
      // "all" moves every linked version to the level. Any other value moves only those still
      // below it when promoting, or above it when demoting. The done set stops a version from
      // being visited twice through a cycle.
      if ("all".equals(dependency) || (up ? at < target : at > target)) setLevel(child, level, dependency, config, up, done);
    }
  }

  /**
   * The family-table instance of the generic: the item marked is-instance whose
   * family-table-name is the generic's name.
   */
  synchronized Origin instance(Origin generic, String instanceName) throws RemoteException
  {
    Version g = version(generic);
    Item i = item(instanceName, true);
    Version v = i.latest();
    if (!"true".equals(v.attributes.get(Metadata.IS_INSTANCE)) || !g.item.name.equals(v.attributes.get(Names.METADATA_FAMILY_TABLE_NAME)))
      throw fail(new NameNotFound(instanceName, "family table of " + g.item.name));
    return origin(v);
  }

  // --- attributes

  synchronized void setLifeCycle(Origin o, String state, String workflow) throws RemoteException
  {
    Version v = version(o);
    v.attributes.put(LIFE_CYCLE_STATE, state);
    v.attributes.put(WORKFLOW, workflow);
    changed("life cycle " + workflow + " " + state, v);
  }

  /**
   * Takes the version out of the named workflow.
   */
  synchronized void unsetLifeCycle(Origin o, String workflow) throws RemoteException
  {
    Version v = version(o);
    if (!workflow.equals(v.attributes.get(WORKFLOW))) throw fail(new NameNotFound(workflow, "life cycle of " + v.item.name));
    v.attributes.remove(LIFE_CYCLE_STATE);
    v.attributes.remove(WORKFLOW);
    changed("life cycle " + workflow + " ended", v);
  }

  // --- workspaces; a common workspace is named by its path, a personal one by its user and name

  synchronized void createWorkspace(String ws, Authentication personal) throws RemoteException
  {
    Map spaces = workspaces(personal);
    if (spaces.containsKey(ws)) throw fail(new DuplicateName(ws, "workspaces of " + name));
    spaces.put(ws, new LinkedHashMap());
  }

  synchronized void destroyWorkspace(String ws, Authentication personal) throws RemoteException
  {
    workspace(ws, personal);
    workspaces(personal).remove(ws);
  }

  synchronized Collection listWorkspaces(String folder, Authentication personal)
  {
    Collection names = new TreeSet();
    for (Iterator i = workspaces(personal).keySet().iterator(); i.hasNext();)
    {
      String ws = (String)i.next();
      if (null == folder || "".equals(folder) || ws.startsWith(folder + "/")) names.add(ws);
    }
    return names;
  }

  /**
   * Puts the version, and the versions it links to as stored, into the workspace unmodified.
   */
  synchronized void checkout(Origin o, String ws, Authentication personal) throws RemoteException
  {
    checkout(version(o), workspace(ws, personal));
  }

  synchronized void checkoutLatest(String itemName, String ws, Authentication personal) throws RemoteException
  {
    checkout(item(itemName, true).latest(), workspace(ws, personal));
  }

  private void checkout(Version v, Map space)
  {
    WsItem w = new WsItem();
    w.name = v.item.name;
    w.folder = v.item.folder;
    w.base = v;
    w.attributes.putAll(v.attributes);
    w.content = v.content;
    for (Iterator l = v.links.iterator(); l.hasNext();)
    {
      Version child = (Version)l.next();
      w.links.add(child.item.name);
      if (!space.containsKey(child.item.name)) checkout(child, space);
    }
    space.put(w.name, w);
  }

  synchronized void removeFromWorkspace(String ws, String itemName, Authentication personal) throws RemoteException
  {
    wsItem(workspace(ws, personal), itemName, ws);
    workspace(ws, personal).remove(itemName);
  }

  /**
   * Replaces the workspace copy with the latest version of its item.
   */
  synchronized void synchronize(String ws, String itemName, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    wsItem(space, itemName, ws);
    checkout(item(itemName, true).latest(), space);
  }

  /**
   * Stores each new or modified item of the workspace as a new version (version 0 of a new
   * item); nothing is stored when one of them is out of date or locked by another user.
   */
  synchronized void checkin(String ws, Authentication auth, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    Collection changes = new Vector();
    for (Iterator i = space.values().iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)i.next();
      // The first pass only checks every copy, so one stale, duplicate or foreign-locked item
      // leaves the repository untouched. Unchanged copies of stored versions are skipped.
      if (null != w.base && !w.changed) continue;
      Item item = item(w.name, false);
      if (null == w.base && null != item) throw fail(new DuplicateName(w.name, name));
      if (null != w.base)
      {
        if (null == item) throw fail(new NameNotFound(w.name, name));
        Version latest = latest(item, w.base.branch);
        if (latest != w.base) throw fail(new NotUpToDate(origin(w.base), origin(latest)));
        String owner = (String)item.locks.get(w.base.branch);
        if (null != owner && !owner.equals(user(auth))) throw fail(new IsLocked(w.name, owner));
      }
      changes.add(w);
    }
    Map stored = new HashMap();
    for (Iterator i = changes.iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)i.next();
      Version v;
      if (null == w.base)
      {
        add(w.folder, w.name, null, user(auth));
        v = item(w.name, true).latest();
      }
      else
      {
        v = new Version(w.base.item, w.base.branch, w.base.revision, w.base.version + 1, user(auth));
        v.level = w.base.level;
        w.base.item.versions.add(v);
        changed("checked in", v);
      }
      v.attributes.putAll(w.attributes);
      v.content = w.content;
      w.base = v;
      w.changed = false;
      stored.put(w.name, v);
    }
    // Links are added only after every version is stored. This lets two new items of the same
    // check-in link to each other. A child is resolved from its workspace copy, then from this
    // check-in's stores, then from the repository's latest version, and is dropped if none exists.
    for (Iterator i = changes.iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)i.next();
      for (Iterator l = w.links.iterator(); l.hasNext();)
      {
        String child = (String)l.next();
        WsItem c = (WsItem)space.get(child);
        Version cv = (null != c && null != c.base) ? c.base : (Version)stored.get(child);
        if (null == cv && null != item(child, false)) cv = item(child, false).latest();
        if (null != cv) w.base.links.add(cv);
      }
    }
  }

  synchronized void setAttributes(String ws, String itemName, Map attributes, Authentication personal) throws RemoteException
  {
    WsItem w = wsItem(workspace(ws, personal), itemName, ws);
    w.attributes.putAll(attributes);
    w.changed = true;
  }

  /**
   * Links the parent of the workspace to the child of the workspace, or to the latest version of
   * the child of the repository, which it checks out.
   */
  synchronized void link(String ws, String parent, String child, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    WsItem w = wsItem(space, parent, ws);
    if (!space.containsKey(child)) checkout(item(child, true).latest(), space);
    w.links.add(child);
    w.changed = true;
  }

  /**
   * Writes the named workspace item and the items it links to (those whose names match the
   * filter, when one is given) into the folder path of the temporary folder; gives the paths.
   */
  synchronized Collection export(String ws, String folderPath, String filter, String fileName, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    Collection names = new TreeSet();
    collect(space, wsItem(space, fileName, ws), names);
    Collection files = new Vector();
    File folder = tempFolder(folderPath);
    for (Iterator i = names.iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)space.get(i.next());
      if (!w.name.equals(fileName) && null != filter && !like(w.name, filter)) continue;
      File f = new File(folder, w.name);
      write(f, (null != w.content) ? w.content : metadata(space, w).toString().getBytes());
      files.add(f.getAbsolutePath());
    }
    return files;
  }

  private void collect(Map space, WsItem w, Collection names)
  {
    if (null == w || !names.add(w.name)) return;
    for (Iterator l = w.links.iterator(); l.hasNext();)
      collect(space, (WsItem)space.get(l.next()), names);
  }

  /**
   * Reads the file of the folder path of the temporary folder into the workspace: a new item, or
   * new content of the item there.
   */
  synchronized void importFile(String ws, String folderPath, String fileName, Authentication personal) throws RemoteException
  {
    File f = new File(tempFolder(folderPath), fileName);
    if (!f.isFile()) throw fail(new NameNotFound(f.getPath()));
    importContent(ws, fileName, read(f), personal);
  }

  synchronized void importURL(String ws, String folderPath, URL source, Authentication personal) throws RemoteException
  {
    String path = source.getPath();
    try
    {
      importContent(ws, path.substring(path.lastIndexOf('/') + 1), read(source.openStream()), personal);
    }
    catch (java.io.IOException e)
    {
      throw fail(e);
    }
  }

  private void importContent(String ws, String fileName, byte[] content, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    WsItem w = (WsItem)space.get(fileName);
    if (null == w)
    {
      w = new WsItem();
      w.name = fileName;
      w.folder = ROOT;
      space.put(fileName, w);
    }
    w.content = content;
    w.changed = true;
  }

  synchronized Collection listContents(String ws, boolean showChildren, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    Collection c = new Vector();
    for (Iterator i = space.values().iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)i.next();
      IlinkMetadata md = metadata(space, w);
      if (showChildren)
        for (Iterator l = w.links.iterator(); l.hasNext();)
        {
          IlinkMetadata child = new IlinkMetadata();
          child.setName((String)l.next());
          md.addLink(child);
        }
      c.add(md);
    }
    return c;
  }

  /**
   * The workspace's items with their state, lock and conflicts: out of date against the
   * repository, or modified while another user holds the lock.
   */
  synchronized IntralinkWorkspace status(String ws, Authentication auth, Authentication personal) throws RemoteException
  {
    Map space = workspace(ws, personal);
    IntralinkWorkspace report = new IntralinkWorkspace(Server.getDomainName(), serverName, name, ws,
      (null == personal) ? "common workspace " + ws : "personal workspace " + ws + " of " + user(personal));
    for (Iterator i = space.values().iterator(); i.hasNext();)
    {
      WsItem w = (WsItem)i.next();
      IlinkWorkspaceItem item = new IlinkWorkspaceItem();
      item.setMetadata(metadata(space, w));
      item.setState((null == w.base) ? WorkspaceItem.NEW : w.changed ? WorkspaceItem.MODIFIED : WorkspaceItem.UNMODIFIED);
      Collection conflicts = new Vector();
      if (null != w.base)
      {
        String owner = (String)w.base.item.locks.get(w.base.branch);
        item.setLocked(null != owner);
        item.setLockOwner(owner);
        Version latest = latest(w.base.item, w.base.branch);
        if (latest != w.base)
          conflicts.add(new IntralinkWorkspace.Conflict("out-of-date", w.name, "latest-version", (null == latest) ? Names.NA : String.valueOf(latest.version)));
        if (w.changed && null != owner && !owner.equals(user(auth)))
          conflicts.add(new IntralinkWorkspace.Conflict("locked", w.name, "lock-owner", owner));
      }
      item.setConflicts(conflicts);
      report.add(item);
    }
    return report;
  }

  synchronized Collection statusAll(String folder, Authentication auth, Authentication personal) throws RemoteException
  {
    Collection c = new Vector();
    for (Iterator i = listWorkspaces(folder, personal).iterator(); i.hasNext();)
      c.add(status((String)i.next(), auth, personal));
    return c;
  }

  // --- the event listener; the repository's changes wait for its next run

  synchronized void changed(String what, Version v)
  {
    changes.add(new java.util.Date() + " " + what + " " + origin(v).getUniqueIDDisplay());
  }

  synchronized Collection takeChanges()
  {
    Collection c = new Vector(changes);
    changes.clear();
    return c;
  }

  IntralinkEventListener listener()
  {
    return listener;
  }

  // --- helpers

  Map workspaces(Authentication personal)
  {
    if (null == personal) return common;
    Map spaces = (Map)personalSpaces.get(user(personal));
    if (null == spaces) personalSpaces.put(user(personal), spaces = new TreeMap());
    return spaces;
  }

  Map workspace(String ws, Authentication personal) throws RemoteException
  {
    Map space = (Map)workspaces(personal).get(ws);
    if (null == space) throw fail(new NameNotFound(ws, "workspaces of " + name));
    return space;
  }

  WsItem wsItem(Map space, String itemName, String ws) throws RemoteException
  {
    WsItem w = (WsItem)space.get(itemName);
    if (null == w) throw fail(new NameNotFound(itemName, "workspace " + ws));
    return w;
  }

  Item item(String itemName, boolean required) throws RemoteException
  {
    Item i = (Item)items.get(itemName);
    if (null == i && required) throw fail(new NameNotFound(itemName, name));
    return i;
  }

  /**
   * The version the origin names: its branch, revision and version when given, else the latest.
   */
  Version version(Origin o) throws RemoteException
  {
    if (!name.equals(o.getDatasourceName())) throw fail(new NameNotFound(o.getDatasourceName(), serverName));
    Item i = item(o.getName(), true);
    // An origin without a version, or not an IntralinkOrigin, selects the item's last version,
    // whatever its branch.
    if (!(o instanceof IntralinkOrigin) || null == ((IntralinkOrigin)o).getVersion()) return i.latest();
    IntralinkOrigin io = (IntralinkOrigin)o;
    for (Iterator v = i.versions.iterator(); v.hasNext();)
    {
      Version x = (Version)v.next();
      if (x.branch.equals(io.getBranch()) && x.revision.equals(io.getRevision()) && String.valueOf(x.version).equals(io.getVersion()))
        return x;
    }
    throw fail(new NameNotFound(io.getUniqueIDDisplay(), name));
  }

  static Version latest(Item i, String branch)
  {
    Version latest = null;
    for (Iterator v = i.versions.iterator(); v.hasNext();)
    {
      Version x = (Version)v.next();
      if (x.branch.equals(branch)) latest = x;
    }
    return latest;
  }

  List levels(String folder)
  {
    return (List)schemes.get(folders.get(folder));
  }

  IntralinkOrigin origin(Version v)
  {
    IntralinkOrigin o = new IntralinkOrigin();
    o.setDomainName(Server.getDomainName());
    o.setServerName(serverName);
    o.setDatasourceName(name);
    o.setTimeOfCreationInMillis(v.created);
    o.setName(v.item.name);
    o.setBranch(v.branch);
    o.setRevision(v.revision);
    o.setVersion(String.valueOf(v.version));
    o.setLocation(v.item.folder);
    o.setReleaseLevel(v.level);
    String owner = (String)v.item.locks.get(v.branch);
    o.setLockStatus((null == owner) ? "unlocked" : "locked");
    o.setOwner(owner);
    return o;
  }

  IlinkMetadata metadata(Version v)
  {
    IlinkMetadata md = new IlinkMetadata();
    md.setOrigin(origin(v));
    md.set(Metadata.BRANCH, v.branch);
    md.set(Metadata.REVISION, v.revision);
    md.set(Metadata.VERSION, String.valueOf(v.version));
    md.set(Metadata.RELEASE_LEVEL, v.level);
    md.set(Metadata.LOCATION, v.item.folder);
    md.set(Metadata.CREATED_ON, String.valueOf(v.created));
    md.set(Metadata.CREATED_BY, v.createdBy);
    md.set(Names.METADATA_DATASOURCE_NAME, name);
    md.set(OBJECT_ID, v.item.id);
    String owner = (String)v.item.locks.get(v.branch);
    md.set(Metadata.LOCK_STATUS, (null == owner) ? "unlocked" : "locked");
    if (null != owner)
    {
      md.set(LOCKED_BY, owner);
      md.set(LOCK_TIME, (String)v.item.lockTimes.get(v.branch));
    }
    for (Iterator a = v.attributes.entrySet().iterator(); a.hasNext();)
    {
      Map.Entry e = (Map.Entry)a.next();
      md.set((String)e.getKey(), (String)e.getValue());
    }
    return md;
  }

  /**
   * A workspace item: its version's metadata with the workspace's own attributes, or a new item.
   */
  IlinkMetadata metadata(Map space, WsItem w)
  {
    IlinkMetadata md = (null == w.base) ? new IlinkMetadata() : metadata(w.base);
    md.setName(w.name);
    md.set(Metadata.LOCATION, w.folder);
    for (Iterator a = w.attributes.entrySet().iterator(); a.hasNext();)
    {
      Map.Entry e = (Map.Entry)a.next();
      md.set((String)e.getKey(), (String)e.getValue());
    }
    return md;
  }

  static String user(Authentication auth)
  {
    return (null == auth || null == auth.getUsername()) ? SERVER_USER : auth.getUsername();
  }

  static RemoteException fail(Exception cause)
  {
    return new RemoteException(cause.getMessage(), cause);
  }

  /**
   * The folder path inside the server's temporary folder (the zws-temp setting).
   */
  static File tempFolder(String folderPath)
  {
    String temp = Properties.get(Names.TEMP_DIR);
    File folder = new File((null == temp) ? System.getProperty("java.io.tmpdir") : temp, (null == folderPath) ? "" : folderPath);
    folder.mkdirs();
    return folder;
  }

  static String baseName(String fileName)
  {
    return (fileName.lastIndexOf('.') < 0) ? fileName : fileName.substring(0, fileName.lastIndexOf('.'));
  }

  static void write(File f, byte[] content) throws RemoteException
  {
    try
    {
      FileOutputStream out = new FileOutputStream(f);
      try { out.write(content); } finally { out.close(); }
    }
    catch (java.io.IOException e)
    {
      throw fail(e);
    }
  }

  static byte[] read(File f) throws RemoteException
  {
    try
    {
      return read(new FileInputStream(f));
    }
    catch (java.io.IOException e)
    {
      throw fail(e);
    }
  }

  static byte[] read(InputStream in) throws java.io.IOException
  {
    try
    {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // Reading stops at the first read of zero or fewer bytes, so the stream is read to its end.
      for (int n; (n = in.read(buffer)) > 0;) b.write(buffer, 0, n);
      return b.toByteArray();
    }
    finally
    {
      in.close();
    }
  }

  public String toString() { return "Intralink repository " + name + " on " + serverName; }

  static class Item
  {
    String name, folder, id;
    List versions = new Vector();
    Map locks = new HashMap(), lockTimes = new HashMap();

    /**
     * This requires at least one version. deleteVersion() removes the item once its last version
     * goes, so a listed item always has one.
     */
    Version latest() { return (Version)versions.get(versions.size() - 1); }
  }

  static class Version
  {
    Version(Item item, String branch, String revision, int version, String user)
    {
      this.item = item;
      this.branch = branch;
      this.revision = revision;
      this.version = version;
      this.createdBy = user;
    }

    Item item;
    String branch, revision, level, createdBy;
    int version;
    long created = System.currentTimeMillis();
    Map attributes = new LinkedHashMap();
    List links = new Vector();
    byte[] content = null;
  }

  static class WsItem
  {
    String name, folder;
    Version base = null;
    boolean changed = false;
    Map attributes = new LinkedHashMap();
    List links = new Vector();
    byte[] content = null;
  }

  static final String SERVER_USER = "intralink";
  static final String OBJECT_ID = "object-id";
  static final String LOCKED_BY = "locked-by";
  static final String LOCK_TIME = "lock-time";
  static final String LIFE_CYCLE_STATE = "life-cycle-state";
  static final String WORKFLOW = "workflow";
  static final List SYSTEM = Arrays.asList(new String[] { Metadata.NAME, Metadata.BRANCH, Metadata.REVISION,
    Metadata.VERSION, Metadata.RELEASE_LEVEL, Metadata.LOCATION, Metadata.CREATED_ON, Metadata.CREATED_BY,
    Names.METADATA_DATASOURCE_NAME, OBJECT_ID, Metadata.LOCK_STATUS, LOCKED_BY, LOCK_TIME });

  private String serverName, name;
  private int ids = 0;
  private Map schemes = new HashMap();
  private Map folders = new TreeMap();
  private Map items = new TreeMap();
  private Map trash = new TreeMap();
  private Map baselines = new TreeMap();
  private Collection snapshots = new Vector();
  private Map common = new TreeMap();
  private Map personalSpaces = new HashMap();
  private List changes = new Vector();
  private IntralinkEventListener listener = new IntralinkEventListener(this);
}
