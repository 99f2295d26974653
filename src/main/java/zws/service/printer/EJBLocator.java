/*
 * Finds the printer service on a given server through EJBLocatorBase.find, using a new locator on
 * each call and casting the result to the remote view.
 */
package zws.service.printer;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static PrinterServiceRemote findService(String serverName) throws Exception {
        PrinterServiceRemoteLocator loc = new PrinterServiceRemoteLocator();
        return (PrinterServiceRemote)find(serverName, loc);
    }
}
