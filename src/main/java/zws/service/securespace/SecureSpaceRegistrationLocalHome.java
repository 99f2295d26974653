/*
 * Local home whose create returns a SecureSpaceRegistrationLocal and declares both CreateException
 * and RemoteException.
 */
package zws.service.securespace;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SecureSpaceRegistrationLocalHome
	extends EJBLocalHome {


	public SecureSpaceRegistrationLocal create()
		throws CreateException, RemoteException;

}
