/*
 * Remote EJB home; create can fail with CreateException or RemoteException.
 */
package zws.service.space;

public interface DataSpaceServiceRemoteHome extends javax.ejb.EJBHome {
    public DataSpaceServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
