/*
 * Gives callers a typed ReplicationPolicyServiceRemote for a server by passing a new locator to
 * the inherited find and casting the object it returns.
 */
package zws.service.replication.policy;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static ReplicationPolicyServiceRemote findService(String serverName) throws Exception {
        ReplicationPolicyServiceRemoteLocator loc = new ReplicationPolicyServiceRemoteLocator();
        return (ReplicationPolicyServiceRemote)find(serverName, loc);
    }
}
