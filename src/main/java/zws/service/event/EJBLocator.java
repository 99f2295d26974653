/*
 * Finds the event handling service on a given server through EJBLocatorBase.find, using a new
 * locator on each call and casting the result to the remote view.
 */
package zws.service.event;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static EventHandlingServiceRemote findService(String serverName) throws Exception {
        EventHandlingServiceRemoteLocator loc = new EventHandlingServiceRemoteLocator();
        return (EventHandlingServiceRemote)find(serverName, loc);
    }
}
