/*
 * Checks that a HandlerRegistry files handlers under their event type and returns, for an event,
 * only the handlers filed under its type. Registering gives the handler a reference to the
 * registry, and a handler that unregisters itself is dropped.
 */
package zws.handler;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import zws.event.design.CheckIn;
import zws.event.design.Deleted;
import zws.handler.i2a.custom.cisco.PublishCheckin;
import zws.util.RoutedEventBase;

public class HandlerRegistryTest {

    /**
     * Builds an event of type test, the type the print handler is filed under, with the given
     * name.
     */
    static RoutedEventBase testEvent(String name) {
        RoutedEventBase ev = new RoutedEventBase();
        ev.set(RoutedEventBase.EVENT_TYPE, "test");
        ev.setName(name);
        return ev;
    }

    @Test
    public void handlersAreFiledAndFoundByEventType() {
        HandlerRegistry registry = new HandlerRegistry();
        PublishCheckin publisher = new PublishCheckin();
        TestPrintHandler printer = new TestPrintHandler();
        registry.register(publisher);
        registry.register(printer);

        assertEquals("event.design.check-in", publisher.getEventType());
        assertSame(registry, publisher.getRegistry());
        assertEquals(Arrays.asList(publisher), registry.getHandlers(new CheckIn()));
        assertTrue(registry.getHandlers(new Deleted()).isEmpty());
        // filed under "test", the print handler takes only the events it handles
        assertEquals(Arrays.asList(printer), registry.getHandlers(testEvent("event.print")));
        assertTrue(registry.getHandlers(testEvent("test.print")).isEmpty());

        // Unregistering one handler leaves the other one filed.
        publisher.unregister();
        assertTrue(registry.getHandlers(new CheckIn()).isEmpty());
        assertEquals(1, registry.getHandlers(testEvent("event.print")).size());
    }
}
