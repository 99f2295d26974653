/*
 * Declares the operations one service performs on Intralink repositories: controlling each
 * repository's event listener, querying and changing content, locks, release-level moves,
 * attributes and links, and common and personal workspaces. Callers reach it through
 * EJBLocator.findService, which returns the remote view built on this contract. Almost every
 * operation takes an Authentication with the user's credentials; the event-listener controls,
 * listIntralinkRepositories and objectName take none.
 */
package zws.service.datasource.intralink;

import java.io.Serializable;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

import zws.bill.intralink.BillOfMaterials;
import zws.data.Metadata;
import zws.data.workspace.Workspace;
import zws.folder.IntralinkFolder;
import zws.origin.Origin;
import zws.security.Authentication;

/**
 * Business contract of the Intralink access service, shared by the local and remote views.
 * "name" and "datasource" are the Intralink repository name. Every method declares
 * RemoteException so the remote view can extend it unchanged.
 */
public interface IntralinkAccessService extends Serializable {

	// --- event listener of repository "name"

	public Collection listIntralinkRepositories() throws RemoteException;
	/**
	 * None of the listener controls take an Authentication, unlike the repository operations
	 * further down.
	 */
	public void pauseEventListener(String name) throws RemoteException;
	public void resumeEventListener(String name) throws RemoteException;
	public void stopEventListener(String name) throws RemoteException;
	public void startEventListener(String name) throws RemoteException;
	public void ignoreEventListenerEvents(String name) throws RemoteException;
	public void fireEventListenerEvents(String name) throws RemoteException;
	/**
	 * The firing state and the running state are reported separately, each as a String whose
	 * values the implementation decides.
	 */
	public String getEventListenerEventFiringState(String name) throws RemoteException;
	public String getEventListenerRunningState(String name) throws RemoteException;
	public Collection getEventListenerHistoryLog(String name) throws RemoteException;
	/**
	 * Measured in hours, as the parameter of setEventListenerHistoryLogDuration shows; the run
	 * period below is in seconds.
	 */
	public int getEventListenerHistoryLogDuration(String name) throws RemoteException;
	public void setEventListenerHistoryLogDuration(String name, int hours) throws RemoteException;
	public int getEventListenerRunPeriod(String name) throws RemoteException;
	public void setEventListenerRunPeriod(String name, int seconds) throws RemoteException;
	/**
	 * Target queue nodes are plain strings, and add and remove each take one node.
	 */
	public Collection getEventListenerTargetQueueNodes(String name) throws RemoteException;
	public void addEventListenerTargetQueueNode(String name, String node) throws RemoteException;
	public void removeEventListenerTargetQueueNode(String name, String node) throws RemoteException;
	public Collection getQueuedSnapshots(String name) throws RemoteException;

	// --- repository queries

	public Collection listNames(String name, Authentication auth) throws RemoteException;
	public IntralinkFolder getRootFolder(String name, Authentication auth) throws RemoteException;
	/**
	 * No repository name is passed here, so the Origin alone must identify the item.
	 */
	public Metadata find(Origin o, Authentication auth) throws RemoteException;
	/**
	 * findLatest and contains look an item up by repository name plus a file or part name, not by
	 * Origin.
	 */
	public Metadata findLatest(String name, String fileName, Authentication auth) throws RemoteException;
	public boolean contains(String name, String partName, Authentication auth) throws RemoteException;
	public Collection getAttributes(String name, Authentication auth) throws RemoteException;
	public Collection getUserDefinedAttributes(String name, Authentication auth) throws RemoteException;
	/**
	 * Unlike most methods here, the type comes before the repository name.
	 */
	public Collection findRTPForms(String type, String name, String folder, Authentication auth) throws RemoteException;
	/**
	 * Takes no Authentication and maps an object ID within a datasource to a name String.
	 */
	public String objectName(String datasource, String objectID) throws RemoteException;
	/**
	 * Both bill reports take the same arguments, an Origin and credentials, and return a
	 * BillOfMaterials.
	 */
	public BillOfMaterials reportBill(Origin o, Authentication auth) throws RemoteException;
	public BillOfMaterials reportLatestBill(Origin o, Authentication auth) throws RemoteException;

	// --- repository changes

	public Origin createNewProEModel(String datasource, Metadata data, Authentication auth) throws RemoteException;
	/**
	 * targetDatasource may be null.
	 */
	public void snapshotImage(Origin o, String format, String targetDatasource, Authentication auth) throws RemoteException;
	/**
	 * move, rename and trash address items by name within a repository, while the two delete
	 * methods take an Origin.
	 */
	public void move(String name, String itemPath, String itemName, Authentication auth) throws RemoteException;
	public void rename(String name, String itemName, String newName, Authentication auth) throws RemoteException;
	public void trash(String name, String itemName, Authentication auth) throws RemoteException;
	public void deleteFromRepository(Origin o, Authentication auth) throws RemoteException;
	public void deleteVersionFromRepository(Origin o, Authentication auth) throws RemoteException;
	public void modelCheck(Origin o, Authentication auth) throws RemoteException;
	/**
	 * Both publish methods take a Collection of origins and return a String.
	 */
	public String publishToAgile(Collection origins, Authentication auth) throws RemoteException;
	public String publishIDFToAgile(Collection origins, Authentication auth) throws RemoteException;
	/**
	 * Both conversions take a workspace and a folder path besides the Origin, and return a String.
	 */
	public String convertToIGES(Origin o, String workspace, String folderPath, Authentication auth) throws RemoteException;
	public String convertToSTEP(Origin o, String workspace, String folderPath, Authentication auth) throws RemoteException;
	public void createBaseline(String type, String name, String folder, String level, Collection items, Authentication auth) throws RemoteException;
	/**
	 * A baseline is removed by type and name alone, without the folder, level or items given at
	 * creation.
	 */
	public void deleteBaseline(String type, String name, Authentication auth) throws RemoteException;

	// --- locks

	public void lock(String datasource, String branch, String name, Authentication auth) throws RemoteException;
	/**
	 * There are three lock and unlock overloads: by datasource, branch and name; by repository
	 * name and one file name; or by repository name and a Collection of files. A literal null as
	 * the second of three arguments does not compile without a cast, because both the String and
	 * the Collection overloads match.
	 */
	public void unlock(String datasource, String branch, String name, Authentication auth) throws RemoteException;
	public void lock(String name, String fileName, Authentication auth) throws RemoteException;
	public void unlock(String name, String fileName, Authentication auth) throws RemoteException;
	public void lock(String name, Collection files, Authentication auth) throws RemoteException;
	public void unlock(String name, Collection files, Authentication auth) throws RemoteException;

	// --- release levels; dependency and config take the IntralinkAccess constants

	public void promote(Origin o, String level, Authentication auth) throws RemoteException;
	/**
	 * promote, promoteInstance, demote and demoteInstance each have a short form and a form adding
	 * dependency and config. The instance forms take the generic's Origin plus the instance name.
	 */
	public void promote(Origin o, String level, String dependency, String config, Authentication auth) throws RemoteException;
	public void promoteInstance(Origin genericOrigin, String instanceName, String level, Authentication auth) throws RemoteException;
	public void promoteInstance(Origin genericOrigin, String instanceName, String level, String dependency, String config, Authentication auth) throws RemoteException;
	public void demote(Origin o, String level, Authentication auth) throws RemoteException;
	public void demote(Origin o, String level, String dependency, String config, Authentication auth) throws RemoteException;
	public void demoteInstance(Origin genericOrigin, String instanceName, String level, Authentication auth) throws RemoteException;
	public void demoteInstance(Origin genericOrigin, String instanceName, String level, String dependency, String config, Authentication auth) throws RemoteException;

	// --- attributes and links

	public void setLifeCycleAttributes(Collection metadata, String state, String workflow, Authentication auth) throws RemoteException;
	/**
	 * The plural forms take a Collection of metadata, and the singular forms one Origin. Setting
	 * takes a state and a workflow; unsetting takes a name.
	 */
	public void setLifeCycleAttribute(Origin o, String state, String workflow, Authentication auth) throws RemoteException;
	public void unsetLifeCycleAttributes(Collection metadata, String name, Authentication auth) throws RemoteException;
	public void unsetLifeCycleAttribute(Origin o, String name, Authentication auth) throws RemoteException;
	/**
	 * Each personal method in this group has the same arguments as its common counterpart; only
	 * the method called differs.
	 */
	public void personalSetAttribute(String datasource, String folderName, String name, String attribute, String value, Authentication auth) throws RemoteException;
	public void setAttribute(String datasource, String folderName, String name, String attribute, String value, Authentication auth) throws RemoteException;
	/**
	 * The raw Map fixes neither key nor value types, so the implementation decides what each entry
	 * must hold.
	 */
	public void personalSetAttributes(String datasource, String folderName, String name, Map attributes, Authentication auth) throws RemoteException;
	public void setAttributes(String datasource, String folderName, String name, Map attributes, Authentication auth) throws RemoteException;
	public void personalLink(String datasource, String folderName, String parent, String child, Authentication auth) throws RemoteException;
	public void link(String datasource, String folderName, String parent, String child, Authentication auth) throws RemoteException;

	// --- common-space workspaces

	public void checkin(String name, String folderName, Authentication auth) throws RemoteException;
	/**
	 * checkout takes an Origin, and checkoutLatest an item name; both target folderName.
	 */
	public void checkout(Origin origin, String folderName, Authentication auth) throws RemoteException;
	public void checkoutLatest(String name, String folderName, String itemName, Authentication auth) throws RemoteException;
	public void removeFromWorkspace(String name, String folderName, String itemName, Authentication auth) throws RemoteException;
	public void synchronizeWithCommonSpace(String name, String folder, String itemName, Authentication auth) throws RemoteException;
	/**
	 * The two export overloads differ only by a filter string before fileName, and both return a
	 * Collection.
	 */
	public Collection export(String name, String workspace, String folderPath, String fileName, Authentication auth) throws RemoteException;
	public Collection export(String name, String workspace, String folderPath, String filter, String fileName, Authentication auth) throws RemoteException;
	public void importToWorkspace(String name, String workspace, String folderPath, String fileName, Authentication auth) throws RemoteException;
	/**
	 * The import source is either a file name String or a URL. A literal null in that position
	 * does not compile without a cast, because both overloads match.
	 */
	public void importToWorkspace(String name, String workspace, String folderPath, URL dataSource, Authentication auth) throws RemoteException;
	public Collection listWorkspaces(String name, String folderName, Authentication auth) throws RemoteException;
	/**
	 * A single workspace's status comes back as one Workspace, while reportAllWorkspaceStatus
	 * returns a Collection for a folder.
	 */
	public Workspace reportWorkspaceStatus(String name, String workspace, Authentication auth) throws RemoteException;
	public Collection reportAllWorkspaceStatus(String name, String folder, Authentication auth) throws RemoteException;
	/**
	 * Only this common-space form has the showChildren flag; personalListWorkspaceContents has
	 * none.
	 */
	public Collection listWorkspaceContents(String name, String folderName, boolean showChildren, Authentication auth) throws RemoteException;
	public void createWorkspace(String name, String folderName, Authentication auth) throws RemoteException;
	public void destroyWorkspace(String name, String workspace, Authentication auth) throws RemoteException;

	// --- personal workspaces

	public void personalCheckin(String name, String folderName, Authentication auth) throws RemoteException;
	/**
	 * The personal methods mirror the common-space ones with folderName as the second argument.
	 * personalListWorkspaces and personalReportAllWorkspaceStatus take no folder at all.
	 */
	public void personalCheckout(Origin origin, String folderName, Authentication auth) throws RemoteException;
	public void personalCheckoutLatest(String name, String folderName, String itemName, Authentication auth) throws RemoteException;
	public void personalRemoveFromWorkspace(String name, String folderName, String itemName, Authentication auth) throws RemoteException;
	public void personalSynchronizeWithCommonSpace(String name, String folder, String itemName, Authentication auth) throws RemoteException;
	public Collection personalExport(String name, String folderName, String folderPath, String fileName, Authentication auth) throws RemoteException;
	/**
	 * The same filter-before-fileName overload pattern as export.
	 */
	public Collection personalExport(String name, String folderName, String folderPath, String filter, String fileName, Authentication auth) throws RemoteException;
	public void personalImportToWorkspace(String name, String folderName, String folderPath, String fileName, Authentication auth) throws RemoteException;
	/**
	 * As with importToWorkspace, a literal null source needs a cast to choose between the String
	 * and URL overloads.
	 */
	public void personalImportToWorkspace(String name, String folderName, String folderPath, URL dataSource, Authentication auth) throws RemoteException;
	public Collection personalListWorkspaces(String name, Authentication auth) throws RemoteException;
	public Workspace personalReportWorkspaceStatus(String name, String folderName, Authentication auth) throws RemoteException;
	public Collection personalReportAllWorkspaceStatus(String name, Authentication auth) throws RemoteException;
	public Collection personalListWorkspaceContents(String name, String folderName, Authentication auth) throws RemoteException;
	public void personalCreateWorkspace(String name, String folderName, Authentication auth) throws RemoteException;
	public void personalDestroyWorkspace(String name, String folderName, Authentication auth) throws RemoteException;
}
