/*
 * Declares the operations on synchronization records. All but one address a record by the domain,
 * server and datasource plus a name or unique id, and findAllSynchronizationRecords takes an
 * Origin instead. The collections are raw, so callers cast their elements.
 */
package zws.service.synchronization;

import java.rmi.RemoteException;
import java.util.Collection;

import zws.origin.Origin;

/**
 * Synchronization records by domain, server, datasource and name. Every method declares
 * RemoteException so the remote view can extend it unchanged.
 */
public interface SynchronizationService extends java.io.Serializable {
    /**
     * The fourth argument accepts either form of identification, as its name gives it; newName is
     * the name the record ends up with.
     */
    public void rename(String domain, String server, String datasource, String idOrOldName, String newName) throws RemoteException;
    public Origin lastSynchronization(String domain, String server, String datasource, String name) throws RemoteException;
    public Collection findMatches(String domain, String server, String datasource, String name) throws RemoteException;
    public Collection findAllSynchronizationRecords(Origin origin) throws RemoteException;
    /**
     * Purging has two forms: by name here and by unique id in purgeByUID.
     */
    public void purgeByName(String domain, String server, String datasource, String name) throws RemoteException;
    public void purgeByUID(String domain, String server, String datasource, String uniqueID) throws RemoteException;
    public Collection findNameSynchronization(String domain, String server, String datasource, String name) throws RemoteException;
}
