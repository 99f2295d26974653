/*
 * Remote home whose create returns a SearchAgentServiceRemote, or throws CreateException or
 * RemoteException.
 */
package zws.service.search;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SearchAgentServiceRemoteHome
extends EJBHome {

	public SearchAgentServiceRemote create()
	throws CreateException, RemoteException;

}
