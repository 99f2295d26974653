/*
 * Remote home whose create returns a ReplicationPolicyServiceRemote, or throws CreateException or
 * RemoteException on failure.
 */
package zws.service.replication.policy;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ReplicationPolicyServiceRemoteHome
	extends EJBHome {

	public ReplicationPolicyServiceRemote create()
		throws CreateException, RemoteException;

}
