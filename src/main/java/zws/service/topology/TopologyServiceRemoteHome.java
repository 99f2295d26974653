/*
 * Remote EJB home; create can fail with CreateException or RemoteException.
 */
package zws.service.topology;

public interface TopologyServiceRemoteHome extends javax.ejb.EJBHome {
    public TopologyServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
