/*
 * Serves every call from in-memory IntralinkRepository objects, one per datasource, kept in a
 * name-sorted map on this object. No remote call is made. service(server) looks the instance up on
 * a StandInServer under the access-service name. Each member reaches its repository by name
 * through existing(), or by an Origin's datasource through of(). An unknown name therefore fails
 * with a RemoteException wrapping NameNotFound, and only repository() creates one. The
 * Authentication argument is read only by locks, check-in, workspace status, createNewProEModel
 * and the personal* members; every other member ignores it.
 */
package standin;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import zws.bill.intralink.BillOfMaterials;
import zws.data.Metadata;
import zws.data.workspace.Workspace;
import zws.exception.InvalidState;
import zws.exception.NameNotFound;
import zws.folder.IntralinkFolder;
import zws.origin.Origin;
import zws.security.Authentication;
import zws.service.datasource.intralink.IntralinkAccessServiceRemoteHome;

/**
 * Stand-in for the Intralink access service of an EJB server and the Intralink PDM behind it:
 * each repository (datasource) of the server is an in-memory IntralinkRepository. Members take
 * the repository name first, as IntralinkAccess passes it; the personal* members work on the
 * workspaces of the authenticated user, the others on the common workspaces.
 * Seeding: repository(server, datasource) makes the repository (with folder "Root"), then its
 * addFolder / add; IntralinkRepository.find(criteria, latestOnly) searches it.
 */
public class IntralinkAccessServiceStandIn
{
  public static final Class HOME = IntralinkAccessServiceRemoteHome.class;

  public IntralinkAccessServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * The repository of that name on that server, made empty on first use.
   */
  public static IntralinkRepository repository(String server, String datasource)
  {
    return service(server).repository(datasource);
  }

  /**
   * The repository when it exists on that server, else null.
   */
  public static IntralinkRepository findRepository(String server, String datasource)
  {
    return (IntralinkRepository)service(server).repositories.get(datasource);
  }

  static IntralinkAccessServiceStandIn service(String server)
  {
    try
    {
      return (IntralinkAccessServiceStandIn)StandInServer.get(server).service(zws.application.Names.IntralinkAccessServiceEJB);
    }
    catch (javax.naming.NameNotFoundException e)
    {
      // The naming failure becomes an unchecked exception, so the static seeding methods declare
      // no checked exception.
      throw new IllegalStateException(e.toString());
    }
  }

  synchronized IntralinkRepository repository(String datasource)
  {
    IntralinkRepository r = (IntralinkRepository)repositories.get(datasource);
    if (null == r) repositories.put(datasource, r = new IntralinkRepository(serverName, datasource));
    return r;
  }

  /**
   * An existing repository; an unknown name fails with NameNotFound.
   */
  synchronized IntralinkRepository existing(String datasource) throws RemoteException
  {
    IntralinkRepository r = (IntralinkRepository)repositories.get(datasource);
    if (null == r) throw IntralinkRepository.fail(new NameNotFound(datasource, "Intralink repositories of " + serverName));
    return r;
  }

  IntralinkRepository of(Origin o) throws RemoteException
  {
    return existing(o.getDatasourceName());
  }

  // --- event listener

  public synchronized Collection listIntralinkRepositories() throws RemoteException
  {
    return new TreeSet(repositories.keySet());
  }

  public void pauseEventListener(String name) throws RemoteException
  {
    try
    {
      existing(name).listener().suspend();
    }
    catch (InvalidState e)
    {
      throw IntralinkRepository.fail(e);
    }
  }

  public void resumeEventListener(String name) throws RemoteException
  {
    try
    {
      existing(name).listener().resume();
    }
    catch (InvalidState e)
    {
      throw IntralinkRepository.fail(e);
    }
  }

  public void stopEventListener(String name) throws RemoteException
  {
    existing(name).listener().stop();
  }

  public void startEventListener(String name) throws RemoteException
  {
    try
    {
      existing(name).listener().start();
    }
    catch (InvalidState e)
    {
      throw IntralinkRepository.fail(e);
    }
  }

  public void ignoreEventListenerEvents(String name) throws RemoteException
  {
    existing(name).listener().setFiring(false);
  }

  public void fireEventListenerEvents(String name) throws RemoteException
  {
    existing(name).listener().setFiring(true);
  }

  public String getEventListenerEventFiringState(String name) throws RemoteException
  {
    return existing(name).listener().getFiringState();
  }

  public String getEventListenerRunningState(String name) throws RemoteException
  {
    return existing(name).listener().getRunningState();
  }

  public Collection getEventListenerHistoryLog(String name) throws RemoteException
  {
    return existing(name).listener().getHistoryLog();
  }

  public int getEventListenerHistoryLogDuration(String name) throws RemoteException
  {
    return existing(name).listener().getHistoryLogDuration();
  }

  public void setEventListenerHistoryLogDuration(String name, int hours) throws RemoteException
  {
    existing(name).listener().setHistoryLogDuration(hours);
  }

  public int getEventListenerRunPeriod(String name) throws RemoteException
  {
    return existing(name).listener().getRunPeriod();
  }

  public void setEventListenerRunPeriod(String name, int seconds) throws RemoteException
  {
    existing(name).listener().setRunPeriod(seconds);
  }

  public Collection getEventListenerTargetQueueNodes(String name) throws RemoteException
  {
    return existing(name).listener().getTargetNodes();
  }

  public void addEventListenerTargetQueueNode(String name, String node) throws RemoteException
  {
    existing(name).listener().addTargetNode(node);
  }

  public void removeEventListenerTargetQueueNode(String name, String node) throws RemoteException
  {
    if (!existing(name).listener().removeTargetNode(node))
      throw IntralinkRepository.fail(new NameNotFound(node, "target queue nodes of " + name));
  }

  public Collection getQueuedSnapshots(String name) throws RemoteException
  {
    return existing(name).getQueuedSnapshots();
  }

  // --- repository queries

  public Collection listNames(String name, Authentication auth) throws RemoteException
  {
    return existing(name).listNames();
  }

  public IntralinkFolder getRootFolder(String name, Authentication auth) throws RemoteException
  {
    return existing(name).getRootFolder();
  }

  public Metadata find(Origin o, Authentication auth) throws RemoteException
  {
    return of(o).find(o);
  }

  public Metadata findLatest(String name, String fileName, Authentication auth) throws RemoteException
  {
    return existing(name).findLatest(fileName);
  }

  public boolean contains(String name, String partName, Authentication auth) throws RemoteException
  {
    return existing(name).contains(partName);
  }

  public Collection getAttributes(String name, Authentication auth) throws RemoteException
  {
    return existing(name).getAttributes();
  }

  public Collection getUserDefinedAttributes(String name, Authentication auth) throws RemoteException
  {
    return existing(name).getUserDefinedAttributes();
  }

  /**
   * The baselines of that type whose names match the name ("*" for any run of characters) in
   * the folder (any folder when null), from every repository of the server.
   */
  public synchronized Collection findRTPForms(String type, String name, String folder, Authentication auth) throws RemoteException
  {
    Collection c = new Vector();
    for (Iterator i = repositories.values().iterator(); i.hasNext();)
      c.addAll(((IntralinkRepository)i.next()).findBaselines(type, name, folder));
    return c;
  }

  public String objectName(String datasource, String objectID) throws RemoteException
  {
    return existing(datasource).objectName(objectID);
  }

  public BillOfMaterials reportBill(Origin o, Authentication auth) throws RemoteException
  {
    IntralinkRepository r = of(o);
    return new BillOfMaterials(r.bill(r.version(o), false));
  }

  public BillOfMaterials reportLatestBill(Origin o, Authentication auth) throws RemoteException
  {
    IntralinkRepository r = of(o);
    return new BillOfMaterials(r.bill(r.item(o.getName(), true).latest(), true));
  }

  // --- repository changes

  /**
   * A new item named as the metadata, in its folder (made when missing, "Root" when none), with
   * its attributes.
   */
  public Origin createNewProEModel(String datasource, Metadata data, Authentication auth) throws RemoteException
  {
    String folder = data.get(Metadata.LOCATION);
    return existing(datasource).add((null == folder) ? IntralinkRepository.ROOT : folder, data.getName(), data.getAttributes(), IntralinkRepository.user(auth));
  }

  /**
   * Queues an image of the origin for the target repository (the origin's own when null).
   */
  public void snapshotImage(Origin o, String format, String targetDatasource, Authentication auth) throws RemoteException
  {
    // The target is only checked to exist. The snapshot is queued in the origin's repository, with
    // the target recorded in its metadata.
    if (null != targetDatasource) existing(targetDatasource);
    of(o).queueSnapshot(o, format, targetDatasource);
  }

  public void move(String name, String itemPath, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).move(itemPath, itemName);
  }

  public void rename(String name, String itemName, String newName, Authentication auth) throws RemoteException
  {
    existing(name).rename(itemName, newName);
  }

  public void trash(String name, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).trash(itemName);
  }

  public void deleteFromRepository(Origin o, Authentication auth) throws RemoteException
  {
    of(o).delete(o);
  }

  public void deleteVersionFromRepository(Origin o, Authentication auth) throws RemoteException
  {
    of(o).deleteVersion(o);
  }

  public void modelCheck(Origin o, Authentication auth) throws RemoteException
  {
    of(o).modelCheck(o);
  }

  public String publishToAgile(Collection origins, Authentication auth) throws RemoteException
  {
    // Only the first origin picks the repository, and version() rejects origins of any other
    // datasource. Every origin is resolved before any is marked, so one bad origin marks none. An
    // empty collection throws NoSuchElementException.
    return of((Origin)origins.iterator().next()).publish(origins, "published to Agile");
  }

  public String publishIDFToAgile(Collection origins, Authentication auth) throws RemoteException
  {
    return of((Origin)origins.iterator().next()).publish(origins, "IDF published to Agile");
  }

  public String convertToIGES(Origin o, String workspace, String folderPath, Authentication auth) throws RemoteException
  {
    return of(o).convert(o, workspace, folderPath, ".igs", "IGES " + o.getName());
  }

  public String convertToSTEP(Origin o, String workspace, String folderPath, Authentication auth) throws RemoteException
  {
    return of(o).convert(o, workspace, folderPath, ".stp", "ISO-10303-21; " + o.getName());
  }

  /**
   * The baseline is kept by the repository of its first item.
   */
  public void createBaseline(String type, String name, String folder, String level, Collection items, Authentication auth) throws RemoteException
  {
    Object first = items.iterator().next();
    of((first instanceof Metadata) ? ((Metadata)first).getOrigin() : (Origin)first).createBaseline(type, name, folder, level, items);
  }

  public synchronized void deleteBaseline(String type, String name, Authentication auth) throws RemoteException
  {
    for (Iterator i = repositories.values().iterator(); i.hasNext();)
      if (((IntralinkRepository)i.next()).deleteBaseline(type, name)) return;
    // Repositories are tried in name order, and only the first one holding that type and name
    // loses its baseline.
    throw IntralinkRepository.fail(new NameNotFound(name, type + " baselines of " + serverName));
  }

  // --- locks: by branch, or on the branch of the latest version

  public void lock(String datasource, String branch, String name, Authentication auth) throws RemoteException
  {
    existing(datasource).lock(branch, name, auth);
  }

  public void unlock(String datasource, String branch, String name, Authentication auth) throws RemoteException
  {
    existing(datasource).unlock(branch, name, auth);
  }

  public void lock(String name, String fileName, Authentication auth) throws RemoteException
  {
    existing(name).lock(null, fileName, auth);
  }

  public void unlock(String name, String fileName, Authentication auth) throws RemoteException
  {
    existing(name).unlock(null, fileName, auth);
  }

  public void lock(String name, Collection files, Authentication auth) throws RemoteException
  {
    for (Iterator i = files.iterator(); i.hasNext();) lock(name, (String)i.next(), auth);
  }

  public void unlock(String name, Collection files, Authentication auth) throws RemoteException
  {
    for (Iterator i = files.iterator(); i.hasNext();) unlock(name, (String)i.next(), auth);
  }

  // --- release levels

  public void promote(Origin o, String level, Authentication auth) throws RemoteException
  {
    of(o).release(o, level, null, null, true);
  }

  public void promote(Origin o, String level, String dependency, String config, Authentication auth) throws RemoteException
  {
    of(o).release(o, level, dependency, config, true);
  }

  public void promoteInstance(Origin genericOrigin, String instanceName, String level, Authentication auth) throws RemoteException
  {
    promoteInstance(genericOrigin, instanceName, level, null, null, auth);
  }

  public void promoteInstance(Origin genericOrigin, String instanceName, String level, String dependency, String config, Authentication auth) throws RemoteException
  {
    IntralinkRepository r = of(genericOrigin);
    r.release(r.instance(genericOrigin, instanceName), level, dependency, config, true);
  }

  public void demote(Origin o, String level, Authentication auth) throws RemoteException
  {
    of(o).release(o, level, null, null, false);
  }

  public void demote(Origin o, String level, String dependency, String config, Authentication auth) throws RemoteException
  {
    of(o).release(o, level, dependency, config, false);
  }

  public void demoteInstance(Origin genericOrigin, String instanceName, String level, Authentication auth) throws RemoteException
  {
    demoteInstance(genericOrigin, instanceName, level, null, null, auth);
  }

  public void demoteInstance(Origin genericOrigin, String instanceName, String level, String dependency, String config, Authentication auth) throws RemoteException
  {
    IntralinkRepository r = of(genericOrigin);
    r.release(r.instance(genericOrigin, instanceName), level, dependency, config, false);
  }

  // --- attributes and links

  public void setLifeCycleAttributes(Collection metadata, String state, String workflow, Authentication auth) throws RemoteException
  {
    for (Iterator i = metadata.iterator(); i.hasNext();)
      setLifeCycleAttribute(((Metadata)i.next()).getOrigin(), state, workflow, auth);
  }

  public void setLifeCycleAttribute(Origin o, String state, String workflow, Authentication auth) throws RemoteException
  {
    of(o).setLifeCycle(o, state, workflow);
  }

  public void unsetLifeCycleAttributes(Collection metadata, String name, Authentication auth) throws RemoteException
  {
    for (Iterator i = metadata.iterator(); i.hasNext();)
      unsetLifeCycleAttribute(((Metadata)i.next()).getOrigin(), name, auth);
  }

  public void unsetLifeCycleAttribute(Origin o, String name, Authentication auth) throws RemoteException
  {
    of(o).unsetLifeCycle(o, name);
  }

  public void personalSetAttribute(String datasource, String folderName, String name, String attribute, String value, Authentication auth) throws RemoteException
  {
    existing(datasource).setAttributes(folderName, name, attribute(attribute, value), personal(auth));
  }

  public void setAttribute(String datasource, String folderName, String name, String attribute, String value, Authentication auth) throws RemoteException
  {
    existing(datasource).setAttributes(folderName, name, attribute(attribute, value), null);
  }

  public void personalSetAttributes(String datasource, String folderName, String name, Map attributes, Authentication auth) throws RemoteException
  {
    existing(datasource).setAttributes(folderName, name, attributes, personal(auth));
  }

  public void setAttributes(String datasource, String folderName, String name, Map attributes, Authentication auth) throws RemoteException
  {
    existing(datasource).setAttributes(folderName, name, attributes, null);
  }

  public void personalLink(String datasource, String folderName, String parent, String child, Authentication auth) throws RemoteException
  {
    existing(datasource).link(folderName, parent, child, personal(auth));
  }

  public void link(String datasource, String folderName, String parent, String child, Authentication auth) throws RemoteException
  {
    existing(datasource).link(folderName, parent, child, null);
  }

  // --- common-space workspaces

  public void checkin(String name, String folderName, Authentication auth) throws RemoteException
  {
    existing(name).checkin(folderName, auth, null);
  }

  public void checkout(Origin origin, String folderName, Authentication auth) throws RemoteException
  {
    of(origin).checkout(origin, folderName, null);
  }

  public void checkoutLatest(String name, String folderName, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).checkoutLatest(itemName, folderName, null);
  }

  public void removeFromWorkspace(String name, String folderName, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).removeFromWorkspace(folderName, itemName, null);
  }

  public void synchronizeWithCommonSpace(String name, String folder, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).synchronize(folder, itemName, null);
  }

  public Collection export(String name, String workspace, String folderPath, String fileName, Authentication auth) throws RemoteException
  {
    return existing(name).export(workspace, folderPath, null, fileName, null);
  }

  public Collection export(String name, String workspace, String folderPath, String filter, String fileName, Authentication auth) throws RemoteException
  {
    return existing(name).export(workspace, folderPath, filter, fileName, null);
  }

  public void importToWorkspace(String name, String workspace, String folderPath, String fileName, Authentication auth) throws RemoteException
  {
    existing(name).importFile(workspace, folderPath, fileName, null);
  }

  public void importToWorkspace(String name, String workspace, String folderPath, URL dataSource, Authentication auth) throws RemoteException
  {
    existing(name).importURL(workspace, folderPath, dataSource, null);
  }

  public Collection listWorkspaces(String name, String folderName, Authentication auth) throws RemoteException
  {
    return existing(name).listWorkspaces(folderName, null);
  }

  public Workspace reportWorkspaceStatus(String name, String workspace, Authentication auth) throws RemoteException
  {
    return existing(name).status(workspace, auth, null);
  }

  public Collection reportAllWorkspaceStatus(String name, String folder, Authentication auth) throws RemoteException
  {
    return existing(name).statusAll(folder, auth, null);
  }

  public Collection listWorkspaceContents(String name, String folderName, boolean showChildren, Authentication auth) throws RemoteException
  {
    return existing(name).listContents(folderName, showChildren, null);
  }

  public void createWorkspace(String name, String folderName, Authentication auth) throws RemoteException
  {
    existing(name).createWorkspace(folderName, null);
  }

  public void destroyWorkspace(String name, String workspace, Authentication auth) throws RemoteException
  {
    existing(name).destroyWorkspace(workspace, null);
  }

  // --- personal workspaces

  public void personalCheckin(String name, String folderName, Authentication auth) throws RemoteException
  {
    existing(name).checkin(folderName, auth, personal(auth));
  }

  public void personalCheckout(Origin origin, String folderName, Authentication auth) throws RemoteException
  {
    of(origin).checkout(origin, folderName, personal(auth));
  }

  public void personalCheckoutLatest(String name, String folderName, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).checkoutLatest(itemName, folderName, personal(auth));
  }

  public void personalRemoveFromWorkspace(String name, String folderName, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).removeFromWorkspace(folderName, itemName, personal(auth));
  }

  public void personalSynchronizeWithCommonSpace(String name, String folder, String itemName, Authentication auth) throws RemoteException
  {
    existing(name).synchronize(folder, itemName, personal(auth));
  }

  public Collection personalExport(String name, String folderName, String folderPath, String fileName, Authentication auth) throws RemoteException
  {
    return existing(name).export(folderName, folderPath, null, fileName, personal(auth));
  }

  public Collection personalExport(String name, String folderName, String folderPath, String filter, String fileName, Authentication auth) throws RemoteException
  {
    return existing(name).export(folderName, folderPath, filter, fileName, personal(auth));
  }

  public void personalImportToWorkspace(String name, String folderName, String folderPath, String fileName, Authentication auth) throws RemoteException
  {
    existing(name).importFile(folderName, folderPath, fileName, personal(auth));
  }

  public void personalImportToWorkspace(String name, String folderName, String folderPath, URL dataSource, Authentication auth) throws RemoteException
  {
    existing(name).importURL(folderName, folderPath, dataSource, personal(auth));
  }

  public Collection personalListWorkspaces(String name, Authentication auth) throws RemoteException
  {
    return existing(name).listWorkspaces(null, personal(auth));
  }

  public Workspace personalReportWorkspaceStatus(String name, String folderName, Authentication auth) throws RemoteException
  {
    return existing(name).status(folderName, auth, personal(auth));
  }

  public Collection personalReportAllWorkspaceStatus(String name, Authentication auth) throws RemoteException
  {
    return existing(name).statusAll(null, auth, personal(auth));
  }

  public Collection personalListWorkspaceContents(String name, String folderName, Authentication auth) throws RemoteException
  {
    return existing(name).listContents(folderName, false, personal(auth));
  }

  public void personalCreateWorkspace(String name, String folderName, Authentication auth) throws RemoteException
  {
    existing(name).createWorkspace(folderName, personal(auth));
  }

  public void personalDestroyWorkspace(String name, String folderName, Authentication auth) throws RemoteException
  {
    existing(name).destroyWorkspace(folderName, personal(auth));
  }

  /**
   * The user whose personal workspaces are meant; without a login, the server's own user.
   */
  static Authentication personal(Authentication auth)
  {
    // A login without a user name is also mapped to the server user. The server user therefore
    // shares one set of personal workspaces with every call made without a login.
    return (null != auth && null != auth.getUsername()) ? auth : new Authentication(IntralinkRepository.SERVER_USER, null);
  }

  static Map attribute(String attribute, String value)
  {
    Map m = new HashMap();
    m.put(attribute, value);
    return m;
  }

  public String toString() { return "Intralink access stand-in of " + serverName; }

  private String serverName;
  private Map repositories = new TreeMap();
}
