/*
 * Local EJB view of the test service, declaring no members of its own.
 */
package zws.service.test;

public interface TestServiceLocal extends javax.ejb.EJBLocalObject, TestService {
}
