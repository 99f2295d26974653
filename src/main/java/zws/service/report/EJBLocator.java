/*
 * Gives callers a typed ReportServiceRemote for a server by passing a new locator to the inherited
 * find and casting the result.
 */
package zws.service.report;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static ReportServiceRemote findService(String serverName) throws Exception {
        ReportServiceRemoteLocator loc = new ReportServiceRemoteLocator();
        return (ReportServiceRemote)find(serverName, loc);
    }
}
