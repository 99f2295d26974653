/*
 * Local home for the replication bean, whose create call may throw CreateException.
 */
package zws.service.replication;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ReplicationServiceLocalHome
	extends EJBLocalHome {


	public ReplicationServiceLocalHome create()
		throws CreateException;

}
