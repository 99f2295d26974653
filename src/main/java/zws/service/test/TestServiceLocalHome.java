/*
 * Local EJB home whose create returns a local test service object.
 */
package zws.service.test;

public interface TestServiceLocalHome extends javax.ejb.EJBLocalHome {
      public TestServiceLocal create() throws javax.ejb.CreateException;
}
