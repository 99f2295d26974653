package zws;

import zws.service.topology.EJBLocator;
import zws.service.topology.TopologyService;
import zws.topology.Node;

/**
 * Client for the topology service of one node, reached by the node's name.
 */
public class TopologyClient
{
    private
    TopologyClient( final String server )
    {
        serverName = server;
    }

    public static
    TopologyClient getClient( final Node node )
    throws
        Exception
    {
        return new TopologyClient( node.getName() );
    }

    /**
     * Looks the topology service up again on every call.
     */
    public
    TopologyService service()
    throws
        Exception
    {
        return EJBLocator.findService(serverName);
    }

    private String serverName = null;
}
