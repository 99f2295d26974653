/*
 * Local bean view that joins EJBLocalObject with the PackagingService methods.
 */
package zws.service.packaging;

import javax.ejb.EJBLocalObject;

public interface PackagingServiceLocal extends EJBLocalObject, PackagingService {
}
