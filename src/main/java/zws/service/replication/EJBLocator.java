/*
 * Finds the replication service on a given server through EJBLocatorBase.find, using a new locator
 * on each call and casting the result to the remote view.
 */
package zws.service.replication;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static ReplicationServiceRemote findService(String serverName) throws Exception {
        ReplicationServiceRemoteLocator loc = new ReplicationServiceRemoteLocator();
        return (ReplicationServiceRemote)find(serverName, loc);
    }
}
