/*
 * Drives EventHandlingClient through registration, ignoring, unregistering, history log expiry,
 * pause and stop. It uses Recording handlers that note the events they are offered and the ones
 * they handle. Delivery is asynchronous, so each check first waits with waitFor until the expected
 * name appears. Handlers are unregistered after every test because the client for the node name is
 * reused.
 */
package zws;

import static org.junit.Assert.*;
import static zws.event.EventProcessorTest.waitFor;

import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import zws.handler.HandlerBase;
import zws.handler.HandlerRegistry;
import zws.util.RoutedEventBase;

public class EventHandlingTest {

    /** Notes the names of the events it is offered and of those it handles. */
    static class Recording extends HandlerBase {
        /**
         * These lists are Vectors because the handler fills them from the delivery side while the
         * test reads them.
         */
        List offered = new Vector();
        List handled = new Vector();
        public Class getEventClass() { return null; }
        public String getEventType() { return "event-handling-test"; }
        /**
         * Every offered event is accepted, so whether handle runs depends only on the client's
         * state.
         */
        public boolean handles(RoutedEventBase event) { offered.add(event.getName()); return true; }
        public void handle(RoutedEventBase event) { handled.add(event.getName()); }
    }

    EventHandlingClient client = EventHandlingClient.getClient("event-test-node");
    Recording handler = new Recording();
    Recording other = new Recording();

    @After
    public void unregister() {
        handler.unregister();
        other.unregister();
    }

    RoutedEventBase fire(String name) throws Exception {
        RoutedEventBase event = new RoutedEventBase();
        event.set(RoutedEventBase.EVENT_TYPE, "event-handling-test");
        event.setName(name);
        client.fire(event);
        return event;
    }

    @Test
    public void firedEventsReachTheRegisteredHandlersAndTheHistoryLog() throws Exception {
        client.register(handler);
        client.register(other);
        RoutedEventBase one = fire("one");
        waitFor(handler.handled, "one");
        assertTrue(client.getHistoryLog().contains(one));

        // While the client is ignoring events, they are still offered to handlers, but handle is
        // not called.
        client.ignoreEvents();
        assertEquals("ignored", client.getEventHandlingState());
        fire("two");
        waitFor(handler.offered, "two");
        assertFalse(handler.handled.contains("two"));
        client.handleEvents();

        // After unregistering, only the other handler is offered later events.
        client.unregister(handler);
        fire("three");
        waitFor(other.handled, "three");
        assertFalse(handler.offered.contains("three"));

        Thread.sleep(20);   // the last event is logged a moment before now
        // A duration of 0 drops every entry, since the last one is already older than now. The
        // value 24 is set back so later tests keep their log.
        client.setHistoryLogDuration(0);
        assertTrue(client.getHistoryLog().isEmpty());
        client.setHistoryLogDuration(24);
    }

    @Test
    public void aRefusedRegistrationReachesTheCaller() throws Exception {
        Recording refused = new Recording() {
            // An exception thrown from initRegistration during register reaches the caller
            // unchanged.
            public void initRegistration(HandlerRegistry r) { throw new IllegalStateException("refused"); }
        };
        try {
            client.register(refused);
            fail("the refusal is reported");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void pausedOrStoppedServiceHandlesNothingUntilResumedOrStarted() throws Exception {
        client.register(handler);
        // Events fired while the client is paused are held and offered only after resume.
        client.pause();
        assertEquals("paused", client.getRunningState());
        fire("held");
        Thread.sleep(200);
        assertFalse(handler.offered.contains("held"));
        client.resume();
        waitFor(handler.handled, "held");

        client.stop();
        assertEquals("stopped", client.getRunningState());
        try {
            client.pause();
            fail("a stopped service cannot pause");
        } catch (java.rmi.RemoteException e) {
        }
        // An event fired while the client is stopped is queued and handled once the service starts
        // again.
        fire("queued");
        client.start();
        assertEquals("running", client.getRunningState());
        waitFor(handler.handled, "queued");
    }
}
