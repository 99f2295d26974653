/*
 * Local EJB home; unlike the other local homes here, its create also declares RemoteException.
 */
package zws.service.topology;

public interface TopologyServiceLocalHome extends javax.ejb.EJBLocalHome {
      public TopologyServiceLocal create() throws java.rmi.RemoteException,javax.ejb.CreateException;
}
