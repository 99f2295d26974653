/*
 * Local EJB view of the synchronization service, declaring no members of its own.
 */
package zws.service.synchronization;

public interface SynchronizationServiceLocal extends javax.ejb.EJBLocalObject, SynchronizationService {
}
