/*
 * Local EJB view joining EJBLocalObject with the ReplicationService methods.
 */
package zws.service.replication;

import javax.ejb.EJBLocalObject;

public interface ReplicationServiceLocal
	extends EJBLocalObject, ReplicationService {

}
