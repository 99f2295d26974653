/*
 * Remote home whose create returns a ReplicationServiceRemote, or throws CreateException or
 * RemoteException on failure.
 */
package zws.service.replication;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ReplicationServiceRemoteHome
	extends EJBHome {

	public ReplicationServiceRemote create()
		throws CreateException, RemoteException;

}
