/*
 * Remote EJB view joining EJBObject and Remote with ReplicationPolicyService methods.
 */
package zws.service.replication.policy;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface ReplicationPolicyServiceRemote
	extends EJBObject, Remote, ReplicationPolicyService {

}
