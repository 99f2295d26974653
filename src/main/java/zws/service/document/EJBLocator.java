/*
 * Finds the remote document service on a named server through the inherited find, and lets any
 * failure propagate to the caller.
 */
package zws.service.document;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    public static DocumentServiceRemote findService(String serverName) throws Exception {
        DocumentServiceRemoteLocator loc = new DocumentServiceRemoteLocator(); 
        return (DocumentServiceRemote)find(serverName, loc);
    }
}
