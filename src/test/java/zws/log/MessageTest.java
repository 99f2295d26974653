/*
 * Checks that Failure and Warning look up their key in MessageConstants and add each argument
 * after a space, leaving out null ones. An unregistered key is used as the text itself, and a
 * Failure built only from an exception takes that exception's message.
 */
package zws.log;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.application.messageconstants.MessageConstants;
import zws.log.failure.Failure;
import zws.log.warning.Warning;

public class MessageTest {
    @Test
    public void messagesResolveTheirKeyAndAddTheirArguments() {
        MessageConstants.add("err.copy", "could not copy", "when a copy fails");
        Exception cause = new Exception("disk full");
        Failure f = new Failure("err.copy", "a.prt", "/tmp", cause);
        assertEquals("could not copy a.prt /tmp", f.getMessage());
        assertSame(cause, f.getException());
        assertEquals("unregistered.key x", new Warning("unregistered.key", "x", null).getMessage());
        assertEquals("disk full", new Failure(cause).getMessage());
    }
}
