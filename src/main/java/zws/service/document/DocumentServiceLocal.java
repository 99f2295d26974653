/*
 * Local bean view that joins EJBLocalObject with the DocumentService methods.
 */
package zws.service.document;

import javax.ejb.EJBLocalObject;

public interface DocumentServiceLocal extends EJBLocalObject, DocumentService {
}
