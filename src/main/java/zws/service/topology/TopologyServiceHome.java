/*
 * EJB home whose create returns TopologyServiceRemote, like TopologyServiceRemoteHome's create.
 */
package zws.service.topology;

public interface TopologyServiceHome extends javax.ejb.EJBHome {
    public TopologyServiceRemote create() throws javax.ejb.CreateException,java.rmi.RemoteException;
}
