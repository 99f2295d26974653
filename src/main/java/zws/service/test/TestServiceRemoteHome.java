/*
 * Remote EJB home; create can fail with CreateException or RemoteException.
 */
package zws.service.test;

public interface TestServiceRemoteHome extends javax.ejb.EJBHome {
    public TestServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
