/*
 * Local EJB view joining EJBLocalObject with the ReplicationPolicyService methods.
 */
package zws.service.replication.policy;

import javax.ejb.EJBLocalObject;

public interface ReplicationPolicyServiceLocal
	extends EJBLocalObject, ReplicationPolicyService {

}
