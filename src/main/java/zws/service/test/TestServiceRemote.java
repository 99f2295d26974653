/*
 * Remote EJB view of TestService, declaring no members of its own.
 */
package zws.service.test;

public interface TestServiceRemote extends javax.ejb.EJBObject, java.rmi.Remote, TestService {
}
