/*
 * Builds a client from a topology node and keeps only the node's name as the server to address.
 */
package zws;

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

    private String serverName = null;
}
