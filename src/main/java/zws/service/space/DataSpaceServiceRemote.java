/*
 * Remote EJB view of DataSpaceService, declaring no members of its own.
 */
package zws.service.space;

public interface DataSpaceServiceRemote extends javax.ejb.EJBObject, java.rmi.Remote, DataSpaceService {
}
