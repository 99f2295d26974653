/*
 * Builds a plain-text mail from the application properties and sends it through JavaMail. notify
 * fills an EmailMessage with the configured sender, one recipient per semicolon-separated entry,
 * and the given subject and body, then hands it to send. send copies the message into a
 * MimeMessage on a session bound to the given SMTP host.
 */
package zws;

import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import zws.application.Names;
import zws.application.Properties;
import zws.email.EmailMessage;

/**
 * Mails alerts straight through SMTP, from the configured sender to the configured recipients
 * (separated by semicolons, as for Emailer).
 */
public class Alert
{
    public static void
    notify( String subject, String message )
    throws MessagingException
    {
        EmailMessage eMessage = new EmailMessage();
        eMessage.setFrom( Properties.get( Names.EMAIL_FROM_ADDRESS ) );
        eMessage.setSubject( subject );
        // Tokens are trimmed, so "one; two" gives "one" and "two"; StringTokenizer skips the empty
        // entry between two semicolons in a row.
        StringTokenizer tokens = new StringTokenizer( Properties.get( Names.EMAIL_RECIPIENTS ), ";" );
        while ( tokens.hasMoreTokens() )
        {
            eMessage.addRecipient( tokens.nextToken().trim() );
        }
        eMessage.setBody( message );
        send( eMessage, Properties.get( Names.EMAIL_SMTP_SERVER ) );
    }

    /**
     * Sends one message through the SMTP host. Other mail settings (such as mail.smtp.port) come
     * from the system properties.
     */
    public static void
    send( EmailMessage eMessage, String smtpServer )
    throws MessagingException
    {
        // The system properties become defaults of a new Properties object, so the host set here
        // overrides any mail.smtp.host among them without changing the system properties.
        java.util.Properties props = new java.util.Properties( System.getProperties() );
        props.put( "mail.smtp.host", smtpServer );
        MimeMessage msg = new MimeMessage( Session.getInstance( props ) );
        msg.setFrom( new InternetAddress( eMessage.getFrom() ) );
        for ( Iterator i = eMessage.getRecipients().iterator(); i.hasNext(); )
        {
            // Every recipient goes on the To line. An entry that InternetAddress cannot parse
            // throws AddressException, a MessagingException, before anything is sent.
            msg.addRecipient( Message.RecipientType.TO, new InternetAddress( (String) i.next() ) );
        }
        msg.setSubject( eMessage.getSubject() );
        msg.setSentDate( new Date() );
        msg.setText( eMessage.getBody() );
        Transport.send( msg );
    }
}
