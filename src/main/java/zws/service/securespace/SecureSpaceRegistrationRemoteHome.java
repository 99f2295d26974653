/*
 * Remote home whose create returns a SecureSpaceRegistrationRemote, or throws CreateException or
 * RemoteException.
 */
package zws.service.securespace;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SecureSpaceRegistrationRemoteHome
	extends EJBHome {

	public SecureSpaceRegistrationRemote create()
		throws CreateException, RemoteException;

}
