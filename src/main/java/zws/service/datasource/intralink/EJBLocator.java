/*
 * Finds the Intralink access service on a given server through EJBLocatorBase.find, using a new
 * locator on each call and casting the result to the remote view.
 */
package zws.service.datasource.intralink;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static IntralinkAccessServiceRemote findService(String serverName) throws Exception {
        IntralinkAccessServiceRemoteLocator loc = new IntralinkAccessServiceRemoteLocator();
        return (IntralinkAccessServiceRemote)find(serverName, loc);
    }
}
