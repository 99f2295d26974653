/*
 * Remote bean view that joins EJBObject and Remote with the DocumentService methods.
 */
package zws.service.document;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface DocumentServiceRemote extends EJBObject, Remote, DocumentService {
}
