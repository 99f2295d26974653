/*
 * Local EJB view of the data space service, declaring no members of its own.
 */
package zws.service.space;

public interface DataSpaceServiceLocal extends javax.ejb.EJBLocalObject, DataSpaceService {
}
