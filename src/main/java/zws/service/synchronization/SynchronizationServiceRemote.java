/*
 * Remote EJB view of the synchronization service, with no members of its own.
 */
package zws.service.synchronization;

public interface SynchronizationServiceRemote extends javax.ejb.EJBObject, java.rmi.Remote, SynchronizationService {
}
