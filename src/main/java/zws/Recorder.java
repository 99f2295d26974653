/*
 * Holds the name of the server whose recorder service it addresses; getClient is the only way to
 * build one and takes that name from the central-server setting.
 */
package zws;

import java.io.Serializable;

import zws.application.Names;
import zws.application.Properties;

/**
 * Client for the recorder service of one server. Serializable, so handlers that hold one can
 * travel over RMI.
 */
public class Recorder implements Serializable
{
    private
    Recorder( final String server )
    {
        serverName = server;
    }

    /**
     * For the central server named in the application properties; no lookup happens here.
     */
    public static
    Recorder getClient()
    {
        return new Recorder( Properties.get( Names.CENTRAL_SERVER ) );
    }

    private String serverName = null;
}
