/*
 * Asks a remote document service to convert or stamp documents. Each call looks up a
 * DocumentService afresh and forwards every argument in the same order. The drawing conversions
 * pick the server from the origin and pass the caller's Authentication along. The PostScript and
 * stamping calls name the server directly and take file names with paths. Nothing is returned, so
 * failures surface only as exceptions.
 */
package zws;

import zws.origin.Origin;
import zws.security.Authentication;
import zws.service.document.DocumentService;
import zws.service.document.EJBLocator;

/**
 * Use the static methods to call an existing document service
 * that will be responsible for converting documents.
 */
public class DocumentConverter
{
    /**
     * The origin serves twice: its server name selects the service, and the origin itself is
     * handed to that service with the other arguments.
     */
    public static void
    convertDRW2PDF( Origin origin, String drawing, String resourceName, String pdf, Authentication authenticator )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( origin.getServerName() );
        service.convertDRW2PDF( origin, drawing, resourceName, pdf, authenticator );
    }

    public static void
    convertDRW2HPGL( Origin origin, String drawing, String resourceName, String hpgl, Authentication authenticator )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( origin.getServerName() );
        service.convertDRW2HPGL( origin, drawing, resourceName, hpgl, authenticator );
    }

    public static void
    convertDRW2CGM( Origin origin, String drawing, String resourceName, String cgm, Authentication authenticator )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( origin.getServerName() );
        service.convertDRW2CGM( origin, drawing, resourceName, cgm, authenticator );
    }

    public static void
    convertDWG2PDF( Origin origin, String drawing, String resourceName, String pdf, Authentication authenticator )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( origin.getServerName() );
        service.convertDWG2PDF( origin, drawing, resourceName, pdf, authenticator );
    }

    /**
     * deleteOriginal is handed to the service as is; this class never touches the input file
     * itself.
     */
    public static void
    convertPS2PDF( String serverName, String filename, String filePath, String pdfFilename, String pdfPath, boolean deleteOriginal )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        service.convertPS2PDF( filename, filePath, pdfFilename, pdfPath, deleteOriginal );
    }

    /**
     * Font size, colour, position, rotation and transparency are not checked here, so their
     * accepted ranges are whatever the service allows.
     */
    public static void
    stampPDF( String serverName, String filename, String filePath, String stamp, int fontSize, String color, int lowerLeftX, int lowerLeftY, int rotation, int transparency )
    throws Exception
    {
        DocumentService service = EJBLocator.findService( serverName );
        service.stampPDF( filename, filePath, stamp, fontSize, color, lowerLeftX, lowerLeftY, rotation, transparency );
    }
}
