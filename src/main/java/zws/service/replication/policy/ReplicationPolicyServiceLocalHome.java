/*
 * Local home whose create returns a ReplicationPolicyServiceLocal, or throws CreateException on
 * failure.
 */
package zws.service.replication.policy;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ReplicationPolicyServiceLocalHome
	extends EJBLocalHome {


	public ReplicationPolicyServiceLocal create()
		throws CreateException;

}
