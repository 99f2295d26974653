/*
 * Remote EJB home; create can fail with CreateException or RemoteException.
 */
package zws.service.synchronization;

public interface SynchronizationServiceRemoteHome extends javax.ejb.EJBHome {
    public SynchronizationServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
