/*
 * Serializable lookup of replication policies, one by name through getPolicy or all at once
 * through getPolicies as a raw Collection; both declare RemoteException.
 */
package zws.service.replication.policy;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.replication.policy.ReplicationPolicy;

public interface ReplicationPolicyService
	extends Serializable {

	public ReplicationPolicy getPolicy(String name)
		throws RemoteException;

	public Collection getPolicies()
		throws RemoteException;


}
