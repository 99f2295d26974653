/*
 * Finds the remote packaging service on a named server through the inherited find, and lets any
 * failure propagate to the caller.
 */
package zws.service.packaging;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
   public static PackagingServiceRemote findService(String serverName) throws Exception {
    PackagingServiceRemoteLocator loc = new PackagingServiceRemoteLocator();
    return (PackagingServiceRemote)find(serverName, loc);
   }
}
