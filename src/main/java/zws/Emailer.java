package zws;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.application.Properties;
import zws.email.EmailMessage;
import zws.service.email.EJBLocator;
import zws.service.email.EmailService;

public class Emailer
{
    /**
     * Send an email through the email service of a server.
     *
     * @param eMessage EmailMessage to be delivered.
     */
    public static void
    send( String serverName, EmailMessage eMessage )
    throws Exception
    {
        // The lookup sits outside the try; a failure while sending is printed and passed back to
        // the caller.
        EmailService service = EJBLocator.findService( serverName );
        try
        {
            service.send( eMessage );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Build an email and send it through the central server.
     *
     * @param toEmail Recipients separated by semicolons.
     */
    public static void
    send( String fromEmail, String toEmail, String subject, String body )
    throws Exception
    {
        EmailMessage eMessage = new EmailMessage();
        eMessage.setFrom( fromEmail );
        eMessage.setSubject( subject );
        StringTokenizer tokens = new StringTokenizer( toEmail, ";" );
        // With no tokens, as for "" or ";;", the whole string is trimmed and added as a single
        // recipient. Otherwise "a@x; b@x" gives "a@x" and "b@x".
        if ( false == tokens.hasMoreTokens() )
        {
            eMessage.addRecipient( toEmail.trim() );
        }
        else
        {
            while ( tokens.hasMoreTokens() )
            {
                eMessage.addRecipient( tokens.nextToken().trim() );
            }
        }
        eMessage.setBody( body );
        // Always sent through the central server named in the application properties.
        Emailer.send( Properties.get( Names.CENTRAL_SERVER ), eMessage );
    }
}
