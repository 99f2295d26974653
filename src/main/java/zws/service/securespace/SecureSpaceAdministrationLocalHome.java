/*
 * Local home whose create returns a SecureSpaceAdministrationLocal and declares both
 * CreateException and RemoteException.
 */
package zws.service.securespace;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SecureSpaceAdministrationLocalHome
	extends EJBLocalHome {


	public SecureSpaceAdministrationLocal create()
		throws CreateException, RemoteException;

}
