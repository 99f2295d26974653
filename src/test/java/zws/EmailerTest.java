/*
 * Sends mail through Emailer to a local GreenMail server, both directly and through a TestHandler
 * fired as an event. Before each test the SMTP host is set in Properties and the port is set as a
 * system property. The port is cleared after each test, and every test gets its own server.
 */
package zws;

import static org.junit.Assert.*;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import zws.application.Names;
import zws.application.Properties;
import zws.handler.TestHandler;
import zws.util.RoutedEventBase;

public class EmailerTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server on a
     * free port.
     */
    GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

    @Before
    public void startSmtp() {
        smtp.start();
        Properties.get(Names.EMAIL_SMTP_SERVER);   // loads the configuration before the test's setting
        Properties.set(Names.EMAIL_SMTP_SERVER, "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
    }

    @After
    public void stopSmtp() {
        System.clearProperty("mail.smtp.port");
        smtp.stop();
    }

    @Test
    public void sendsToEachRecipientThroughTheCentralServer() throws Exception {
        // the recipients are trimmed of the spaces after the semicolons
        Emailer.send("zws@localhost", "a@localhost; b@localhost", "build", "done");

        MimeMessage[] received = smtp.getReceivedMessages();
        // There is one message per recipient, because GreenMail stores a copy for each.
        assertEquals(2, received.length);
        assertEquals("build", received[0].getSubject());
        assertEquals("done", ((String) received[0].getContent()).trim());
    }

    @Test
    public void testHandlerMailsTheTestEventsItIsFired() throws Exception {
        EventHandlingClient events = EventHandlingClient.getClient("mail-event-test-node");
        TestHandler handler = new TestHandler();
        events.register(handler);
        try {
            RoutedEventBase event = new RoutedEventBase();
            // The event carries the mail's sender, recipient, subject and body under TestHandler's
            // keys, and its type is test.
            event.set(RoutedEventBase.EVENT_TYPE, "test");
            event.setName("test");
            event.set(TestHandler.FROM, "zws@localhost");
            event.set(TestHandler.RECIPIENT, "c@localhost");
            event.set(TestHandler.SUBJECT, "fired");
            event.set(TestHandler.BODY, "by the test");
            events.fire(event);

            // the event reaches the history log once its handler has sent the mail
            for (int i = 0; i < 500 && !events.getHistoryLog().contains(event); i++) Thread.sleep(10);
            // The loop waits at most 500 times 10 ms, which is five seconds. The assertion reads
            // the first message regardless, so a mail still missing by then ends the test with an
            // exception.
            assertEquals("fired", smtp.getReceivedMessages()[0].getSubject());
        } finally {
            // Unregistering in finally keeps the handler from staying registered on the client
            // after the test.
            events.unregister(handler);
        }
    }
}
