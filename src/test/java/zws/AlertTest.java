/*
 * Sends an alert through Alert.notify to a local GreenMail SMTP server, then checks that each
 * configured recipient gets the subject, sender and body.
 */
package zws;

import static org.junit.Assert.assertEquals;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import zws.application.Names;
import zws.application.Properties;

public class AlertTest {
    @Test
    public void notifyMailsEveryRecipientThroughTheSmtpServer() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        smtp.start();
        Properties.get(Names.EMAIL_SMTP_SERVER);   // loads the configuration before the test's settings
        Properties.set(Names.EMAIL_SMTP_SERVER, "127.0.0.1");
        Properties.set(Names.EMAIL_FROM_ADDRESS, "zws@localhost");
        Properties.set(Names.EMAIL_RECIPIENTS, "a@localhost; b@localhost");
        // The server's port is passed as a system property and cleared in the finally block, so
        // later tests do not inherit it.
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        try {
            Alert.notify("disk full", "node 0");

            MimeMessage[] received = smtp.getReceivedMessages();
            // GreenMail keeps one copy per delivered recipient, so the two addresses in the
            // semicolon list give two messages.
            assertEquals(2, received.length);
            assertEquals("disk full", received[0].getSubject());
            assertEquals("zws@localhost", received[0].getFrom()[0].toString());
            assertEquals(2, received[0].getAllRecipients().length);
            // The body is trimmed because it can arrive with a trailing line break.
            assertEquals("node 0", ((String) received[0].getContent()).trim());
        } finally {
            System.clearProperty("mail.smtp.port");
            smtp.stop();
        }
    }
}
