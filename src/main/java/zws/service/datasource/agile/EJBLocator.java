/*
 * Finds the Agile access service on a given server through EJBLocatorBase.find, using a new
 * locator on each call and casting the result to the remote view.
 */
package zws.service.datasource.agile;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static AgileAccessServiceRemote findService(String serverName) throws Exception {
        AgileAccessServiceRemoteLocator loc = new AgileAccessServiceRemoteLocator();
        return (AgileAccessServiceRemote)find(serverName, loc);
    }
}
