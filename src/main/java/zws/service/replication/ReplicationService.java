/*
 * Declares replication operations driven by a ReplicationPolicy, with broadcast overloads that
 * take a BroadcastPolicy plus a Collection of updates. Replication packages can be generated,
 * imported and synchronized, and conflicts come back as a Collection.
 */
package zws.service.replication;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;

/**
 * Serializable, and its methods declare RemoteException, so one contract serves both local and
 * remote views.
 */
public interface ReplicationService
	extends Serializable {

	public void replicate(ReplicationPolicy policy)
		throws RemoteException;

	public void replicateDesign(ReplicationPolicy policy)
		throws RemoteException;

	/**
	 * The policy type chooses the overload at compile time, and only the broadcast forms carry
	 * updates.
	 */
	public void replicate(BroadcastPolicy policy, Collection updates)
		throws RemoteException;

	public void replicateDesign(BroadcastPolicy policy, Collection updates)
		throws RemoteException;

	/**
	 * tarballName may be null.
	 */
	public void generateReplicationPackage(ReplicationPolicy policy, String tarballName)
		throws RemoteException;

	public void importReplicationPackage(ReplicationPolicy policy)
		throws RemoteException;

	public void synchronizeReplicationPackage(ReplicationPolicy policy)
		throws RemoteException;

	public Collection reportConflicts(ReplicationPolicy policy)
		throws RemoteException;

}
