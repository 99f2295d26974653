/*
 * Forwards synchronization queries and changes to a server's synchronization service. getClient
 * takes the central server from the properties or uses the one given, and every method locates the
 * service by that stored name and passes its arguments through unchanged. The domain, server and
 * datasource arguments identify records and are separate from the server whose service is called.
 */
package zws;

import java.io.Serializable;
import java.util.Collection;

import zws.application.Names;
import zws.application.Properties;
import zws.origin.Origin;
import zws.service.synchronization.EJBLocator;

/**
 * Client for the synchronization service of one server. Serializable, so handlers that hold one
 * can travel over RMI. Every operation looks up the remote service again by name.
 */
public class Synchronizer implements Serializable
{
    private
    Synchronizer( final String server )
    {
        serverName = server;
    }

    /**
     * For the central server named in the application properties; no lookup happens here.
     */
    public static
    Synchronizer getClient()
    {
        // When the central-server setting is missing, Properties.get returns null and the client
        // is built with a null server name.
        return new Synchronizer( Properties.get( Names.CENTRAL_SERVER ) );
    }

    public static
    Synchronizer getClient( final String server )
    {
        return new Synchronizer(server);
    }

    public
    void rename( final String domain, final String server, final String datasource,
                 final String idOrOldName, final String newName )
    throws
        Exception
    {
        EJBLocator.findService(serverName).rename(domain,server,datasource,idOrOldName,newName);
    }

    public
    Origin lastSynchronization( final String domain, final String server,
                                final String datasource, final String name )
    throws
        Exception
    {
        // Returns the origin the service reports for the latest synchronization of the named item.
        return EJBLocator.findService(serverName).lastSynchronization(domain,server,datasource,name);
    }

    public
    Collection findMatches( final String domain, final String server,
                            final String datasource, final String name )
    throws
        Exception
    {
        return EJBLocator.findService(serverName).findMatches(domain,server,datasource,name);
    }

    /**
     * Takes the whole origin instead of the domain, server, datasource and name.
     */
    public
    Collection findAllSynchronizationRecords( final Origin origin )
    throws
        Exception
    {
        return EJBLocator.findService(serverName).findAllSynchronizationRecords(origin);
    }

    /**
     * purgeByName selects records by name and purgeByUID by unique id. Neither returns anything,
     * so the caller learns of a failure only through an exception.
     */
    public
    void purgeByName( final String domain, final String server,
                      final String datasource, final String name )
    throws
        Exception
    {
        EJBLocator.findService(serverName).purgeByName(domain,server,datasource,name);
    }

    public
    void purgeByUID( final String domain, final String server,
                     final String datasource, final String uniqueID )
    throws
        Exception
    {
        EJBLocator.findService(serverName).purgeByUID(domain,server,datasource,uniqueID);
    }

    public
    Collection findNameSynchronization( final String domain, final String server,
                                        final String datasource, final String name )
    throws
        Exception
    {
        return EJBLocator.findService(serverName).findNameSynchronization(domain,server,datasource,name);
    }

    private String serverName = null;
}
