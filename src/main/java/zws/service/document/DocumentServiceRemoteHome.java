/*
 * Remote home whose create yields the remote DocumentService view, throwing CreateException or
 * RemoteException.
 */
package zws.service.document;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DocumentServiceRemoteHome extends EJBHome {
   public DocumentServiceRemote create() throws CreateException, RemoteException;
}
