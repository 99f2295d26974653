/*
 * Remote bean view that joins EJBObject and Remote with the PackagingService methods.
 */
package zws.service.packaging;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface PackagingServiceRemote extends EJBObject, Remote, PackagingService {
}
