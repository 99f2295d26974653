package zws.service.topology;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
    /**
     * Lookup errors propagate; a name that is not bound comes through as NameNotFoundException.
     */
    public static TopologyServiceRemote findService(String serverName) throws Exception {
        TopologyServiceRemoteLocator loc = new TopologyServiceRemoteLocator();
        return (TopologyServiceRemote)find(serverName, loc);
    }
}
