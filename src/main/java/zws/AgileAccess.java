/*
 * Wraps a server's Agile access service for one datasource. getAccess stores the server name, the
 * datasource name and the authentication. listAttributes, find and findECO each locate the service
 * by server name and forward the datasource name, their argument and the stored authentication.
 */
package zws;

import java.io.Serializable;
import java.util.Collection;

import zws.data.Metadata;
import zws.data.eco.ECO;
import zws.security.Authentication;
import zws.service.datasource.agile.EJBLocator;

/**
 * Access to one Agile datasource through the Agile access service of a server. Serializable, so
 * handlers that hold one can travel over RMI. Every operation looks up the service again.
 */
public class AgileAccess implements Serializable
{
    private
    AgileAccess( final String server, final String datasource, final Authentication auth )
    {
        serverName = server;
        datasourceName = datasource;
        id = auth;
    }

    /**
     * Only stores its arguments, so nothing is contacted or checked until the first operation
     * runs.
     */
    public static
    AgileAccess getAccess( final String server, final String datasource, final Authentication auth )
    throws
        Exception
    {
        return new AgileAccess(server,datasource,auth);
    }

    /**
     * The attribute names of an Agile class such as "Part".
     */
    public
    Collection listAttributes( final String agileClassName )
    throws
        Exception
    {
        return EJBLocator.findService(serverName).listAttributes(datasourceName,agileClassName,id);
    }

    public
    Metadata find( final String name )
    throws
        Exception
    {
        // Returns whatever metadata the service reports for the name in this datasource, and sends
        // the same stored authentication on every call.
        return EJBLocator.findService(serverName).find(datasourceName,name,id);
    }

    public
    ECO findECO( final String name )
    throws
        Exception
    {
        return EJBLocator.findService(serverName).findECO(datasourceName,name,id);
    }

    private String serverName = null;
    private String datasourceName = null;
    private Authentication id = null;
}
