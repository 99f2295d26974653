/*
 * Local EJB home whose create returns a local synchronization service object.
 */
package zws.service.synchronization;

public interface SynchronizationServiceLocalHome extends javax.ejb.EJBLocalHome {
      public SynchronizationServiceLocal create() throws javax.ejb.CreateException;
}
