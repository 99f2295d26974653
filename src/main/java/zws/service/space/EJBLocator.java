/*
 * Gives callers a typed DataSpaceServiceRemote for a server by passing a new locator to the
 * inherited find and casting the result.
 */
package zws.service.space;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static DataSpaceServiceRemote findService(String serverName) throws Exception {
        DataSpaceServiceRemoteLocator loc = new DataSpaceServiceRemoteLocator();
        return (DataSpaceServiceRemote)find(serverName, loc);
    }
}
