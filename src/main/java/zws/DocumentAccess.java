/*
 * Forwards file and printing requests to a remote document service. Each static method looks up a
 * DocumentService by server name on every call, passes its arguments through unchanged and returns
 * the service's answer. Nothing is cached between calls, and any lookup or service exception
 * reaches the caller as thrown.
 */
package zws;

import zws.origin.Origin;
import zws.service.document.DocumentService;
import zws.service.document.EJBLocator;

/**
 * Use the static methods to access a document service.
 */
public class DocumentAccess
{
    /**
     * The server is taken from the origin itself, so the print request goes to the server named by
     * the document's origin.
     */
    public static void
    print( Origin origin, String printerName, int numberOfCopies )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( origin.getServerName() );
        service.print( origin, printerName, numberOfCopies );
    }

    public static boolean
    fileExists( String serverName, String location, String filename )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        return service.fileExists( location, filename );
    }

    public static boolean
    locationExists( String serverName, String location )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        return service.locationExists( location );
    }

    public static boolean
    deleteFile( String serverName, String location, String filename )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        return service.deleteFile( location, filename );
    }

    public static boolean
    removeLocation( String serverName, String location, boolean deleteIfNotEmpty )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        return service.removeLocation( location, deleteIfNotEmpty );
    }
}
