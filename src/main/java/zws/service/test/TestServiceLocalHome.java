package zws.service.test;

/**
 * EJB local home through which the TestService bean is obtained in-container.
 */
public interface TestServiceLocalHome extends javax.ejb.EJBLocalHome {
      public TestServiceLocalHome create() throws javax.ejb.CreateException;
}
