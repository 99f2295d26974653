/*
 * Local home whose create returns a SearchAgentServiceLocal and declares both CreateException and
 * RemoteException.
 */
package zws.service.search;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SearchAgentServiceLocalHome
extends EJBLocalHome {


	public SearchAgentServiceLocal create()
	throws CreateException, RemoteException;

}
