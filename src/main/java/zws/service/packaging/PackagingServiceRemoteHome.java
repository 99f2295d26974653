/*
 * Remote home for packaging; create returns PackagingServiceRemote or throws CreateException or
 * RemoteException.
 */
package zws.service.packaging;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PackagingServiceRemoteHome extends EJBHome {
   public PackagingServiceRemote create() throws CreateException, RemoteException;
}
