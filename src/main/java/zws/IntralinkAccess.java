/*
 * Forwards Intralink operations to a remote IntralinkAccessService. The operations cover event
 * listener control, bills of materials, publishing, check-in and checkout, locking, promotion,
 * attributes, workspaces, export and import, and baselines. Each call looks the service up by
 * server name through EJBLocator and makes one call on it, and nothing is cached between calls.
 * Callers share one instance from getAccess; it holds no other state, so calls need no particular
 * order. Methods taking an Origin read the server, datasource and item name from it, and several
 * hand off to their String-based overloads here. Most methods rethrow a RemoteException's cause,
 * or print it and return null, zero or nothing when it has none; a few rethrow it, promote and
 * demote unwrap to the deepest cause, and unlock wraps every failure in a new RemoteException.
 */
package zws;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

import zws.bill.intralink.BillOfMaterials;
import zws.data.Metadata;
import zws.data.workspace.Workspace;
import zws.exception.NameNotFound;
import zws.folder.IntralinkFolder;
import zws.origin.IntralinkOrigin;
import zws.origin.Origin;
import zws.security.Authentication;
import zws.service.datasource.intralink.EJBLocator;
import zws.service.datasource.intralink.IntralinkAccessService;

/**
 * A singleton, because the only constructor is private and getAccess is the only place an instance
 * is built.
 */
public class IntralinkAccess extends DatasourceAccess
{
    /**
     * Configuration names held as plain strings; this class never reads them, and they are static
     * but not final, so any code can reassign them and all readers see the new value.
     */
    public static String AS_STORED_CONFIGURATION = "as-stored";
    public static String LATEST_CONFIGURATION = "latest";

    /**
     * Dependency-mode names; the promote and demote overloads below pass their dependency string
     * to the service unchanged and check it against none of these values.
     */
    public static String NO_DEPENDENCIES = "none";
    public static String ALL_DEPENDENCIES = "all";
    public static String REQUIRED_DEPENDENCIES = "required";
    
    /**
     * Attribute name exposed for callers; nothing in this class reads it.
     */
    public static String RELEASE_LEVEL = "Release-Level";

    /**
     * The shared instance, null until the first getAccess call builds it.
     */
    private static IntralinkAccess datasourceAccess = null;

    //-------------------------------------------------------------------------

    //This is a singleton class
    private IntralinkAccess() {}

    //-------------------------------------------------------------------------

    public static IntralinkAccess getAccess()
    {
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object, so callers may hold the reference or ask again with the same result.
        if(null == datasourceAccess)
            datasourceAccess = new IntralinkAccess();
        return datasourceAccess;
    }

    //-------------------------------------------------------------------------

    public Collection listIntralinkRepositories(String name) throws Exception
    {
        // The single argument here is the lookup key for the server, and the service method takes
        // no arguments, unlike the event listener methods below that also pass a listener name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(name);
            return ds.listIntralinkRepositories();
        }catch(RemoteException e){
            // RemoteException keeps the wrapped exception in its detail field, which getCause
            // returns; rethrowing it gives callers the service's own exception type rather than
            // the remote wrapper.
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                // Without a cause the failure is only printed, and the null returned next cannot
                // be told apart from a null list sent back by the service.
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void pauseEventListener(String server, String name) throws Exception
    {
        // server chooses the remote service and name is passed on to pick the listener at that
        // server; a causeless failure is printed and the method returns normally, so a normal
        // return does not prove the pause happened.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.pauseEventListener(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void resumeEventListener(String server, String name) throws Exception
    {
        // Same lookup and error handling as pauseEventListener; the listener name is the only
        // value sent to the service.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.resumeEventListener(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void stopEventListener(String server, String name) throws Exception
    {
        // Stops the named listener on the given server; exceptions from EJBLocator.findService
        // that are not RemoteException pass through untouched, since only RemoteException is
        // caught.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.stopEventListener(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void startEventListener(String server, String name) throws Exception
    {
        // Start request for the named listener; as with the other void listener calls, a
        // RemoteException with no cause is swallowed after printing.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.startEventListener(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void ignoreEventListenerEvents(String server, String name) throws Exception
    {
        // Passes the listener name through to the service's ignore call; whether events are then
        // dropped or queued is decided remotely.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.ignoreEventListenerEvents(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void fireEventListenerEvents(String server, String name) throws Exception
    {
        // Counterpart of ignoreEventListenerEvents, with identical lookup and error handling.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.fireEventListenerEvents(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public String getEventListenerEventFiringState(String server, String name) throws Exception
    {
        // Returns the firing state string as the service reports it; null comes back both when the
        // service returns null and when a causeless RemoteException was printed.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerEventFiringState(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public String getEventListenerRunningState(String server, String name) throws Exception
    {
        // Running state as a string from the service; the null fallback works as in
        // getEventListenerEventFiringState.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerRunningState(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection getEventListenerHistoryLog(String server, String name) throws Exception
    {
        // The history log collection comes straight from the service and is handed back as
        // received.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerHistoryLog(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public int getEventListenerHistoryLogDuration(String server, String name) throws Exception
    {
        // Because the return type is int, the causeless-failure fallback is 0, which a caller
        // cannot distinguish from a service that really reports a duration of 0.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerHistoryLogDuration(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return 0;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void setEventListenerHistoryLogDuration(String server, String name,
                                                    int duration) throws Exception
    {
        // duration is forwarded with no range check here, so zero or negative values reach the
        // service as given.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.setEventListenerHistoryLogDuration(name, duration);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public int getEventListenerRunPeriod(String server, String name) throws Exception
    {
        // Same int fallback as getEventListenerHistoryLogDuration: a printed causeless failure
        // yields 0.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerRunPeriod(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return 0;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void setEventListenerRunPeriod(String server, String name,
                                                        int seconds) throws Exception
    {
        // seconds goes to the service unchanged; for example 0 or -5 is sent as is and the service
        // decides what it means.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.setEventListenerRunPeriod(name, seconds);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection getEventListenerTargetQueueNodes(String server, String name) throws Exception
    {
        // Collection of target queue nodes for the named listener, or null after a printed
        // causeless failure.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getEventListenerTargetQueueNodes(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void addEventListenerTargetQueueNode(String server, String name,
                                                    String node) throws Exception
    {
        // No duplicate check happens here; adding a node already present is left to the service.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.addEventListenerTargetQueueNode(name, node);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void removeEventListenerTargetQueueNode(String server, String name,
                                        String node) throws Exception
    {
        // Removal is also forwarded without checking that the node is present; the service's
        // result for an absent node applies.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.removeEventListenerTargetQueueNode(name, node);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection listNames(String server, String name, Authentication auth)
                                                    throws Exception
    {
        // First use of auth: it is passed through unchanged with the datasource name, and this
        // class never inspects or validates it.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.listNames(name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public IntralinkFolder getRootFolder(String server, String name, Authentication auth)
                                                    throws Exception
    {
        // Returns the IntralinkFolder the service builds for the datasource name; null on a
        // causeless failure.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getRootFolder(name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public BillOfMaterials reportBill(Origin origin, Authentication auth) throws Exception
    {
        // The server is read from the Origin, so a null origin throws NullPointerException before
        // any lookup; the whole Origin is then sent to the service.
        try {
            IntralinkAccessService ds =
                        EJBLocator.findService(origin.getServerName());
            return ds.reportBill(origin, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public BillOfMaterials reportLatestBill(Origin origin, Authentication auth)
                                                            throws Exception
    {
        // Identical to reportBill apart from the service method called, so both share the same
        // server selection and null fallback.
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(origin.getServerName());
            return ds.reportLatestBill(origin, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public String publishToAgile(Collection origins, Authentication auth)
                                                    throws Exception
    {
        // A null or empty collection returns null at once, with no lookup and no remote call.
        if((null == origins) || (0 == origins.size()))
            return null;
        
        // The first element in the collection's iteration order decides the server, and the whole
        // collection goes to that one service; with origins on servers A and B and an A origin
        // first, all are sent to A. Every element must be an Origin or the cast fails.
        Origin o = (Origin)origins.toArray()[0];
        
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(o.getServerName());
            // The returned string is whatever the service produces; on a causeless failure it is
            // null, the same as for an empty input.
            return ds.publishToAgile(origins, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public String publishIDFToAgile(Collection origins, Authentication auth)
                                                        throws Exception
    {
        // Same early return as publishToAgile: null or empty input gives null without contacting
        // any server.
        if((null == origins) || (0 == origins.size()))
            return null;
        
        // As in publishToAgile, the first origin's server receives the full collection.
        Origin o = (Origin)origins.toArray()[0];
        
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(o.getServerName());
            return ds.publishIDFToAgile(origins, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Origin createNewProEModel(String server, String datasource,
                                                Metadata data, Authentication auth)
                                                            throws Exception
    {
        // A null Metadata returns null before any lookup, so a null result here may mean either no
        // data or a printed remote failure.
        if(null == data)
            return null;
        
        try {
            // server is only the lookup key; datasource, data and auth travel to the service,
            // which builds and returns the new model's Origin.
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.createNewProEModel(datasource, data, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void snapshotImage(Origin o, String format, Authentication auth)
            throws Exception
    {
        // Sends null as the target datasource to the service's four-argument snapshotImage, which
        // is what separates this overload from the next one; it does not call that overload.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.snapshotImage(o, format, null, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();      
        }
    }
    
    //-------------------------------------------------------------------------
    
    public void snapshotImage(Origin o, String format, String targetDatasource, Authentication auth)
            throws Exception
    {
        // The target datasource is passed as given, and null behaves exactly like the
        // three-argument overload.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.snapshotImage(o, format, targetDatasource, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();      
        }
    }  
    
    //-------------------------------------------------------------------------

    public Collection getQueuedSnapshots(String server, String name) throws Exception
    {
        // Queued snapshots for the named datasource, or null after a printed causeless failure.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getQueuedSnapshots(name);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }


    //-------------------------------------------------------------------------

    public void move(String server, String name, String itemPath, String itemName,
                        Authentication auth) throws Exception
    {
        // Arguments keep their order, datasource name, item path and then item name; nothing is
        // validated here.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.move(name, itemPath, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void rename(String server, String name, String itemName,
                        String newName, Authentication auth) throws Exception
    {
        // Renames itemName to newName inside the named datasource; a clash with an existing name
        // is handled remotely.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.rename(name, itemName, newName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void trash(String server, String name, String itemName, Authentication auth)
            throws Exception
    {
        // The item name and datasource go to the service's trash call; a causeless failure leaves
        // the caller with a normal return.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.trash(name, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Metadata find(Origin o, Authentication auth) throws Exception
    {
        // The Origin is sent whole, and only its server name is read locally to pick the service.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            return ds.find(o, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Metadata findLatest(String server, String name, String fileName,
                                Authentication auth) throws Exception
    {
        // name selects the datasource and fileName the item; the service chooses which version
        // counts as latest.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.findLatest(name,fileName, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void deleteFromRepository(Origin o, Authentication auth) throws Exception
    {
        // Only the server name is read from the Origin locally; the full Origin reaches the
        // service.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.deleteFromRepository(o, auth);
        } catch(RemoteException e){
            // A causeless failure is rethrown as it is, so a normal return confirms the deletion.
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            throw e;
        }
    }

    //-------------------------------------------------------------------------

    public void deleteVersionFromRepository(Origin o, Authentication auth) throws Exception
    {
        // In contrast to deleteFromRepository, a causeless RemoteException here is printed and
        // swallowed, so a normal return does not confirm the version was removed.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.deleteVersionFromRepository(o, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalSynchronizeWithCommonSpace(String server, String name,
                                        String folder, String itemName,
                                        Authentication auth) throws Exception
    {
        // folder and itemName are forwarded with the datasource name; a causeless failure returns
        // normally after printing.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalSynchronizeWithCommonSpace(name, folder, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void synchronizeWithCommonSpace(String server, String name,
                                    String folder, String itemName, Authentication auth)
                                                                throws Exception
    {
        // Same arguments and handling as personalSynchronizeWithCommonSpace, calling the
        // non-personal service method.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.synchronizeWithCommonSpace(name, folder, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalRemoveFromWorkspace(String server, String name,
                                                String folderName, String itemName,
                                                Authentication auth) throws Exception
    {
        // Removes itemName from folderName in the datasource via the service; errors follow the
        // cause-or-print rule.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalRemoveFromWorkspace(name, folderName, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void removeFromWorkspace(String server, String name, String folderName,
                                        String itemName, Authentication auth)
                                                            throws Exception
    {
        // Non-personal removal with the same argument order and error handling.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.removeFromWorkspace(name, folderName, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalCheckin(Origin o, String folderName, Authentication auth)
                                                                    throws Exception
    {
        // Delegates to the String overload, which already unwraps one cause, so this catch only
        // runs when that cause was itself a RemoteException; it then unwraps again. For
        // RemoteException(RemoteException(IOException)) the inner method throws the middle
        // RemoteException and this one throws the IOException.
        try {
            personalCheckin(o.getServerName(), o.getDatasourceName(),
                                                folderName, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalCheckin(String server, String name, String folderName,
                                    Authentication auth) throws Exception
    {
        // The actual remote check-in for a datasource name and folder; no item name is sent, so
        // the folder appears to be checked in as a whole.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalCheckin(name, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public boolean contains(String server, String name,
                                            String partName,
                                            Authentication auth) throws Exception
    {
        // A boolean cannot carry a null fallback, so a causeless RemoteException is printed and
        // then rethrown instead of being swallowed.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.contains(name, partName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void personalCheckoutLatest(String server, String name,
                                        String folderName, String itemName,
                                        Authentication auth) throws Exception
    {
        // Checks out the latest version of itemName into folderName; errors follow the
        // cause-or-print rule.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalCheckoutLatest(name, folderName, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void checkoutLatest(String server, String name, String folderName,
                                String itemName, Authentication auth)
                                                        throws Exception
    {
        // Non-personal counterpart of personalCheckoutLatest with the same argument order.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.checkoutLatest(name, folderName, itemName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalCheckout(Origin origin, String folderName, Authentication auth)
                                                    throws Exception
    {
        // The full Origin is sent, so the exact version it describes is checked out, unlike the
        // Latest variants that work from a name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(origin.getServerName());
            ds.personalCheckout(origin, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void checkout(Origin origin, String folderName, Authentication auth)
                                    throws Exception
    {
        // Same as personalCheckout but calls the non-personal service method.
        try {
            IntralinkAccessService ds = EJBLocator.findService(origin.getServerName());
            ds.checkout(origin, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void checkin(Origin origin, String folderName, Authentication auth)
                                    throws Exception
    {
        // Delegates to the String overload with server and datasource taken from the Origin; the
        // double-unwrap behaviour described for personalCheckin(Origin) applies here too.
        try {
            checkin(origin.getServerName(), origin.getDatasourceName(),
                        folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void checkin(String server, String name, String folderName,
                            Authentication auth) throws Exception
    {
        // Remote check-in of a folder within the named datasource.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.checkin(name, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void lock(Origin o, Authentication auth) throws Exception
    {
        // The Origin must be an IntralinkOrigin for the branch cast; any other Origin raises
        // ClassCastException, which is not a RemoteException and so escapes the catch unchanged.
        // The service gets datasource, branch and item name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.lock(o.getDatasourceName(), ((IntralinkOrigin)o).getBranch(), o.getName(), auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void unlock(Origin o, Authentication auth) throws Exception
    {
        // Catches every Exception, including a failed IntralinkOrigin cast or a lookup error, and
        // rewraps it, so callers always receive a RemoteException from here, whereas lock(Origin)
        // unwraps instead.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.unlock(o.getDatasourceName(),((IntralinkOrigin)o).getBranch(), o.getName(), auth);
        }catch(Exception e){
            // The message comes from Server.getName() and the original exception is kept as the
            // cause, so callers can still reach it through getCause.
            throw new RemoteException(Server.getName(), e);
        }
    }

    //-------------------------------------------------------------------------

    public void lock(String server, String name, String fileName, Authentication auth)
                                        throws Exception
    {
        // Single-file lock without a branch; argument order is datasource name then file name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.lock(name, fileName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void lock(String server, String name, Collection files,
                        Authentication auth) throws Exception
    {
        // The collection is passed as given; no null or empty check is made here, unlike
        // publishToAgile and setLifeCycleAttributes.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.lock(name, files, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void unlock(String server, String name, String fileName,
                        Authentication auth) throws Exception
    {
        // Any exception, RemoteException or not, is wrapped in a new RemoteException carrying
        // Server.getName() as its message.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.unlock(name, fileName, auth);
        } catch(Exception e)
        {
            throw new RemoteException(Server.getName(), e);
        }
    }

    //-------------------------------------------------------------------------

    public void unlock(String server, String name, Collection files,
                        Authentication auth) throws Exception
    {
        // Collection unlock with the same wrap-everything handling as the single-file unlock.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.unlock(name, files, auth);
        } catch(Exception e)
        {
            throw new RemoteException(Server.getName(), e);
        }
    }

    //-------------------------------------------------------------------------

    public void lock(String server, String name, String branch,
                        String fileName, Authentication auth) throws Exception
    {
        // Branch-aware lock taking explicit strings, the same service call that lock(Origin) makes
        // after reading the branch.
        try{
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.lock(name, branch, fileName, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void unlock(String server, String name, String branch,
                        String fileName, Authentication auth) throws Exception
    {
        // Branch-aware unlock; all failures are wrapped in RemoteException as in the other unlock
        // overloads.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.unlock(name, branch, fileName, auth);
        } catch(Exception e){
            throw new RemoteException(Server.getName(), e);
        }
    }

    //-------------------------------------------------------------------------

    public void promote(Origin o, String level, Authentication auth)
                                            throws Exception
    {
        // level is forwarded unchanged; the catch below reports failures differently from most
        // methods here.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.promote(o, level, auth);
        } catch(RemoteException e){
            // Starts from the caught exception so that a RemoteException without a cause is itself
            // the one thrown.
            Exception x = e;

            // Follows the cause chain to its end, so for RemoteException(A(B)) the loop stops at B
            // and B is thrown; each link is cast to Exception as it is reached.
            while(null != x.getCause())
                x = (Exception)x.getCause();

            // Throwing the innermost exception hides every wrapper layer, which gives callers the
            // root failure from the promotion.
            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void promote(Origin o, String level, String dependency, String config,
                        Authentication auth) throws Exception
    {
        // dependency and config reach the service unchanged; nothing here checks them against
        // NO_DEPENDENCIES or the configuration constants.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.promote(o, level, dependency, config, auth);
        }catch(RemoteException e){
            // Same deepest-cause unwrap as the three-argument promote.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void promoteInstance(Origin genericOrigin, String instanceName,
                                String level, Authentication auth) throws Exception
    {
        // genericOrigin supplies the server; instanceName and level are passed on with it.
        try{
            IntralinkAccessService ds =
                        EJBLocator.findService(genericOrigin.getServerName());
            ds.promoteInstance(genericOrigin, instanceName, level, auth);
        }catch(RemoteException e){
            // Unwraps to the root cause before rethrowing, as in promote.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void promoteInstance(Origin genericOrigin, String instanceName,
            String level, String dependency, String config, Authentication auth)
            throws Exception
    {
        // Instance promotion with dependency and config strings, forwarded in the order the
        // service expects.
        try{
            IntralinkAccessService ds =
                        EJBLocator.findService(genericOrigin.getServerName());
            ds.promoteInstance(genericOrigin, instanceName, level, dependency,
                    config, auth);
        }catch(RemoteException e){
            // Deepest-cause unwrap, identical to the other promotion methods.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void demote(Origin o, String level, Authentication auth)
                                            throws Exception
    {
        // Mirror of promote that calls the service's demote; level is passed as given.
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(o.getServerName());
            ds.demote(o, level, auth);
        } catch(RemoteException e){
            // Innermost cause is found and thrown; with no cause the RemoteException itself is
            // thrown.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void demote(Origin o, String level, String dependency, String config,
                        Authentication auth) throws Exception
    {
        // Demotion with dependency and config, which reach the service unchanged.
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(o.getServerName());
            ds.demote(o, level, dependency, config, auth);
        }catch (RemoteException e){
            // Same unwrap loop as the other promotion and demotion methods.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void demoteInstance(Origin genericOrigin, String instanceName,
                                String level, Authentication auth) throws Exception
    {
        // Instance demotion; genericOrigin chooses the server and travels with instanceName and
        // level.
        try {
            IntralinkAccessService ds =
                        EJBLocator.findService(genericOrigin.getServerName());
            ds.demoteInstance(genericOrigin, instanceName, level, auth);
        } catch(RemoteException e){
            // Unwraps to the root cause as in demote.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void demoteInstance(Origin genericOrigin, String instanceName,
            String level, String dependency, String config, Authentication auth)
            throws Exception
    {
        // Full-argument instance demotion; argument order matches promoteInstance.
        try {
            IntralinkAccessService ds =
                        EJBLocator.findService(genericOrigin.getServerName());
            ds.demoteInstance(genericOrigin, instanceName, level, dependency,
                    config, auth);
        }catch(RemoteException e){
            // Last of the eight promotion and demotion methods, all of which throw the deepest
            // cause.
            Exception x = e;

            while(null != x.getCause())
                x = (Exception)x.getCause();

            throw x;
        }
    }

    //-------------------------------------------------------------------------

    public void modelCheck(Origin o, Authentication auth) throws Exception
    {
        // The whole Origin goes to the service's model check; a causeless failure is printed and
        // the method returns normally.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.modelCheck(o, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection getAttributes(String server, String name,
                                            Authentication auth)
                                            throws Exception
    {
        // Attribute listing rethrows a causeless RemoteException after printing, so it never
        // returns a null in place of a failure.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getAttributes(name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection getUserDefinedAttributes(String server, String name,
                                                Authentication auth)
                                                    throws Exception
    {
        // User-defined attributes follow the same rethrow rule as getAttributes.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.getUserDefinedAttributes(name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void setLifeCycleAttributes(Collection metadata, String state,
                                        String workflow, Authentication auth)
                                            throws Exception
    {
        // A null or empty collection returns without a lookup or remote call.
        if((null == metadata) || metadata.isEmpty())
            return;
        
        // The first element, which must be Metadata, supplies the Origin whose server gets the
        // whole batch, so all entries are expected to live on that server.
        Origin o = ((Metadata)metadata.iterator().next()).getOrigin();
        
        try {
            IntralinkAccessService ds =
                    EJBLocator.findService(o.getServerName());
            // The full collection goes in one call with the given state and workflow.
            ds.setLifeCycleAttributes(metadata, state, workflow, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void setLifeCycleAttribute(Origin o, String state, String workflow,
                        Authentication auth) throws Exception
    {
        // Single-item version of setLifeCycleAttributes; the server comes from the Origin itself.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            ds.setLifeCycleAttribute(o, state, workflow, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void unsetLifeCycleAttributes(Collection metadata, String name,
                                        Authentication auth)
                                            throws Exception
    {
        // Same null-or-empty guard as setLifeCycleAttributes.
        if((null == metadata) || metadata.isEmpty())
            return;
        
        // Server chosen from the first Metadata's Origin, exactly as in setLifeCycleAttributes.
        Origin o = ((Metadata)metadata.iterator().next()).getOrigin();
        try {
            
            IntralinkAccessService ds =
                        EJBLocator.findService(o.getServerName());
            // Sends the whole collection and the name to clear in one remote call.
            ds.unsetLifeCycleAttributes(metadata, name, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void unsetLifeCycleAttribute(Origin o, String name,
                        Authentication auth) throws Exception
    {
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            // Clears the named life-cycle attribute on one Origin.
            ds.unsetLifeCycleAttribute(o, name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalSetAttribute(Origin o, String folderName,
                                        String name, String value,
                                        Authentication auth) throws Exception
    {
        // Argument mapping: the name parameter becomes the attribute, o.getName() becomes the
        // item, and server and datasource come from the Origin; a RemoteException cause thrown by
        // that overload is unwrapped once more here.
        try {
            personalSetAttribute(o.getServerName(), o.getDatasourceName(),
                                    folderName, o.getName(), name, value, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalSetAttribute(String server, String datasource,
                                        String folderName, String name,
                                        String attribute, String value,
                                        Authentication auth) throws Exception
    {
        // The remote call for one attribute: datasource, folder, item name, attribute and value in
        // that order.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalSetAttribute(datasource, folderName, name,
                                               attribute, value, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalSetAttributes(Origin o, String folderName, Map attributes,
                                        Authentication auth) throws Exception
    {
        // Map form of personalSetAttribute; the Origin is split into server, datasource and item
        // name before delegating.
        try {
            personalSetAttributes(o.getServerName(), o.getDatasourceName(),
                                folderName, o.getName(), attributes, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalSetAttributes(String server, String datasource,
                                        String folderName, String name,
                                        Map attributes,
                                        Authentication auth) throws Exception
    {
        // The attributes Map goes to the service as given, with no null or empty check.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalSetAttributes(datasource, folderName, name,
                                                attributes, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void setAttribute(Origin o, String folderName,
                                        String name, String value,
                                        Authentication auth) throws Exception
    {
        // Non-personal counterpart of personalSetAttribute(Origin), with the same argument mapping
        // and extra unwrap.
        try {
            setAttribute(o.getServerName(), o.getDatasourceName(),
                                    folderName, o.getName(), name, value, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void setAttribute(String server, String datasource,
                                        String folderName, String name,
                                        String attribute, String value,
                                        Authentication auth) throws Exception
    {
        // Remote call that sets one attribute in a non-personal workspace.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.setAttribute(datasource, folderName, name, attribute, value, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void setAttributes(Origin o, String folderName, Map attributes,
                                            Authentication auth) throws Exception
    {
        // Splits the Origin and delegates to the Map-based String overload.
        try {
            setAttributes(o.getServerName(), o.getDatasourceName(),
                                folderName, o.getName(), attributes, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void setAttributes(String server, String datasource, String folderName,
                                String name, Map attributes, Authentication auth)
                                        throws Exception
    {
        // Forwards the Map unchanged to the service's setAttributes.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.setAttributes(datasource, folderName, name, attributes,auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalLink(String server, String datasource, String folderName,
                                String parent, String child, Authentication auth)
                                        throws Exception
    {
        // Links parent to child in folderName within the datasource; both are passed as plain
        // names.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalLink(datasource, folderName, parent, child, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void link(String server, String datasource, String folderName, 
                            String parent, String child, Authentication auth) 
                                    throws Exception
    {
        // Non-personal link with the same argument order as personalLink.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.link(datasource, folderName, parent, child, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public String convertToIGES(Origin o, String workspace,
                                String folderPath, Authentication auth)
                                                        throws Exception
    {
        // The returned string comes from the service's IGES conversion; a causeless failure yields
        // null.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            return ds.convertToIGES(o, workspace, folderPath, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public String convertToSTEP(Origin o, String workspace, String folderPath,
                                    Authentication auth) throws Exception
    {
        // STEP conversion with the same arguments and null fallback as convertToIGES.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            return ds.convertToSTEP(o, workspace, folderPath, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalExport(Origin o, String workspace, String folderPath,
                                Authentication auth) throws Exception
    {
        // Calls the service directly rather than the String overload, passing datasource,
        // workspace, folderPath and the Origin's item name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            return ds.personalExport(o.getDatasourceName(), workspace,
                                            folderPath, o.getName(), auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalExport(String server, String name, String folderName,
                        String folderPath, String fileName, Authentication auth)
                                                            throws Exception
    {
        // Export of fileName from folderName, placed under folderPath, for the named datasource.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalExport(name, folderName, folderPath,
                                                 fileName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalExport(String server, String name, String folderName,
                    String folderPath, String filter, String fileName, Authentication auth)
                                                            throws Exception
    {
        // Adds a filter string, passed between folderPath and fileName; nothing here checks its
        // content.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalExport(name, folderName, folderPath, filter,
                                                    fileName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void personalImportToWorkspace(String server, String name,
                                            String folderName, String folderPath,
                        URL dataSource, Authentication auth) throws Exception
    {
        // URL form: dataSource is forwarded to the service, which handles reading it.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalImportToWorkspace(name, folderName, folderPath,
                                                dataSource, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void importToWorkspace(String server, String name,
            String folderName, String folderPath,
            URL dataSource, Authentication auth) throws Exception
    {
        // Non-personal URL import with the same argument order as personalImportToWorkspace.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.importToWorkspace(name, folderName, folderPath,
                    dataSource, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalImportToWorkspace(Origin o, String workspace,
                String folderPath, String fileName, Authentication auth)
                                                            throws Exception
    {
        // Overload resolution picks the String fileName version, not the URL one, because every
        // argument is a String; workspace becomes folderName there.
        try {
            personalImportToWorkspace(o.getServerName(), o.getDatasourceName(),
                                        workspace, folderPath, fileName, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalImportToWorkspace(String server, String name,
                                String folderName, String folderPath,
                                String fileName, Authentication auth)
                    throws Exception
    {
        // File-name form of the personal import, forwarding the file name as a String.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalImportToWorkspace(name, folderName, folderPath,
                                                fileName, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalListWorkspaces(String server, String name,
                                Authentication auth)
                                throws NameNotFound, Exception
    {
        // A cause such as NameNotFound reaches the caller as itself because the cause is rethrown;
        // a causeless failure is printed and rethrown, never turned into null.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalListWorkspaces(name, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Workspace personalReportWorkspaceStatus(String server, String name,
                                        String folderName, Authentication auth)
                                        throws NameNotFound, Exception
    {
        // Workspace status for one folder, with the same rethrow rule as personalListWorkspaces.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalReportWorkspaceStatus(name, folderName, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalReportAllWorkspaceStatus(String server, String name,
                                                Authentication auth)
                                                    throws NameNotFound, Exception
    {
        // Status of all personal workspaces for the datasource name; failures are always rethrown.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalReportAllWorkspaceStatus(name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection personalListWorkspaceContents(String server, String name,
                String folderName, Authentication auth)
                                        throws Exception
    {
        // Contents of one personal workspace; as with the other listings, failures always surface.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.personalListWorkspaceContents(name, folderName, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void personalCreateWorkspace(String server, String name,
                    String folderName, Authentication auth)
                            throws Exception
    {
        // Creation is void, so a causeless failure is printed and the method returns normally.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalCreateWorkspace(name, folderName, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                    throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalDestroyWorkspace(Origin o, String folderName,
                                Authentication auth) throws Exception
    {
        // Delegates with server and datasource from the Origin; only RemoteExceptions rethrown by
        // the String overload are caught and unwrapped.
        try {
            personalDestroyWorkspace(o.getServerName(), o.getDatasourceName(),
                                            folderName, auth);
        }catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void personalDestroyWorkspace(String server, String name,
                                    String folderName, Authentication auth)
                                            throws Exception
    {
        // Remote destruction of the named personal workspace.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.personalDestroyWorkspace(name, folderName, auth);
        }catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection export(Origin o, String workspace, String folderPath,
                                Authentication auth) throws Exception
    {
        // Calls the service directly with the Origin's datasource and item name, as
        // personalExport(Origin) does for the personal space.
        try {
            IntralinkAccessService ds = EJBLocator.findService(o.getServerName());
            return ds.export(o.getDatasourceName(), workspace, folderPath, o.getName(), auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection export(String server, String name, String workspaceName,
                        String folderPath, String fileName, Authentication auth)
                                                                throws Exception
    {
        // Non-personal export by explicit names; null comes back on a causeless failure.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.export(name, workspaceName, folderPath, fileName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection export(String server, String name,
            String workspaceName, String folderPath, String filter,
            String fileName, Authentication auth)
            throws Exception
    {
        // Filtered export; filter sits between folderPath and fileName in the service call.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.export(name, workspaceName, folderPath, filter, fileName,
                    auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void importToWorkspace(Origin o, String workspace, String folderPath,
                                String fileName, Authentication auth)
                                        throws Exception
    {
        // Resolves to the String fileName overload below, since all the arguments are Strings,
        // with workspace passed in the folder position.
        try {
            importToWorkspace(o.getServerName(), o.getDatasourceName(), workspace,
                                                folderPath, fileName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void importToWorkspace(String server, String name, String workspace,
                    String folderPath, String fileName, Authentication auth)
                                            throws Exception
    {
        // Remote file-name import into a non-personal workspace.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.importToWorkspace(name, workspace, folderPath, fileName, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection listWorkspaces(String server, String folderName,
                                String name, Authentication auth)
                                        throws NameNotFound, Exception
    {
        // The service receives name before folderName, the reverse of this method's parameter
        // order, so a call with folderName F and name N sends N then F.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.listWorkspaces(name, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Workspace reportWorkspaceStatus(String server, String name,
                                            String workspace, Authentication auth)
                                            throws NameNotFound, Exception
    {
        // Workspace status by datasource and workspace name; always rethrows failures.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.reportWorkspaceStatus(name, workspace, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection reportAllWorkspaceStatus(String server, String folder,
                                            String name, Authentication auth)
                                            throws NameNotFound, Exception
    {
        // As in listWorkspaces, name is sent before folder, reversing the parameter order.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.reportAllWorkspaceStatus(name, folder, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public Collection listWorkspaceContents(String server, String name,
            String folderName, boolean showChildren, Authentication auth)
                                                    throws Exception
    {
        // showChildren is passed through as given; the service decides what it includes.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.listWorkspaceContents(name, folderName, showChildren, auth);
        } catch(RemoteException e)
        {
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else
            {
                e.printStackTrace();
                throw e;
            }
        }
    }

    //-------------------------------------------------------------------------

    public void createWorkspace(String server, String name, String folderName,
            Authentication auth) throws Exception
    {
        // Creates the named workspace; a causeless failure is printed and swallowed.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.createWorkspace(name, folderName, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void destroyWorkspace(Origin o, String workspace, Authentication auth)
                                        throws Exception
    {
        // Delegates with server and datasource from the Origin, with the extra unwrap for a
        // rethrown RemoteException.
        try {
            destroyWorkspace(o.getServerName(), o.getDatasourceName(),
                                                workspace, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void destroyWorkspace(String server, String name, String workspace,
                                    Authentication auth) throws Exception
    {
        // Remote destruction of a non-personal workspace.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.destroyWorkspace(name, workspace, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public Collection findRTPForms(String server, String type, String name,
                            String folder, Authentication auth) throws Exception
    {
        // The causeless branch prints but does not return, so control falls through to the null
        // return after the try.
        try{
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.findRTPForms(type, name, folder, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }

        // Reached only after a causeless RemoteException was printed; a successful call returns
        // inside the try.
        return null;
    }

    //-------------------------------------------------------------------------

    public void createBaseline(String server, String type, String name,
                                String folder, String level,
                                Collection items, Authentication auth)
                                    throws Exception
    {
        // items goes to the service as given, together with the type, name, folder and level that
        // define the baseline.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.createBaseline(type, name, folder, level, items, auth);

        }catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------

    public void deleteBaseline(String server, String type, String name,
                                Authentication auth) throws Exception
    {
        // Deletes the baseline identified by type and name.
        try {
            IntralinkAccessService ds = EJBLocator.findService(server);
            ds.deleteBaseline(type, name, auth);
        } catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
    }
    
    //-------------------------------------------------------------------------
    
    public String objectName(String server, String datasource, String objectID) 
                    throws Exception
    {
        // Looks up an object's name from its ID in the given datasource.
        try{
            IntralinkAccessService ds = EJBLocator.findService(server);
            return ds.objectName(datasource, objectID);
        }catch(RemoteException e){
            if(null != e.getCause())
                throw (Exception)e.getCause();
            else e.printStackTrace();
        }
        
        // Reached only after a causeless failure; a normal call returns the service's answer
        // inside the try.
        return null;
    }    
}
