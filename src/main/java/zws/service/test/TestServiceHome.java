/*
 * EJB home whose create returns TestServiceRemote, as TestServiceRemoteHome's create also does.
 */
package zws.service.test;

public interface TestServiceHome extends javax.ejb.EJBHome {
    public TestServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
