/*
 * Registers PublishCheckin and a handler that records PublishLibraryItem events with the shared
 * EventHandlingClient, then fires two CheckIn events. It checks that only the one-item check-in
 * leads to a publish event. Handling runs apart from the test thread, so the test polls for a
 * result. Both handlers are unregistered in finally so they don't receive events fired by other
 * tests.
 */
package zws.handler.i2a.custom.cisco;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.EventHandlingClient;
import zws.data.MetadataBase;
import zws.event.custom.cisco.PublishLibraryItem;
import zws.event.design.CheckIn;
import zws.handler.HandlerBase;
import zws.origin.IntralinkOrigin;
import zws.util.RoutedEventBase;

public class IntralinkEventHandlerTest {

    /**
     * Builds metadata whose IntralinkOrigin carries the given name and fixed domain, server,
     * datasource, branch, revision and version; the published name checked later is this name.
     */
    static MetadataBase item(String name) {
        IntralinkOrigin o = new IntralinkOrigin();
        o.setDomainName("domain");
        o.setServerName("node-1");
        o.setDatasourceName("parts");
        o.setName(name);
        o.setBranch("main");
        o.setRevision("A");
        o.setVersion("1");
        MetadataBase m = new MetadataBase();
        m.setOrigin(o);
        return m;
    }

    /** Notes the names of the publish events it is given. */
    static class Published extends HandlerBase {
        List names = new Vector();
        public Class getEventClass() { return PublishLibraryItem.class; }
        public boolean handles(RoutedEventBase event) { return true; }
        /**
         * Replaces handle itself, so each publish event's name is appended directly.
         */
        public void handle(RoutedEventBase event) { names.add(event.getName()); }
    }

    @Test
    public void aHandledCheckInIsFiredAsAPublishEvent() throws Exception {
        EventHandlingClient events = EventHandlingClient.getClient();
        PublishCheckin publisher = new PublishCheckin();
        Published published = new Published();
        events.register(publisher);
        events.register(published);
        try {
            // a check-in of two items gives nothing to publish
            CheckIn two = new CheckIn();
            two.add(item("nut.prt"));
            two.add(item("washer.prt"));
            events.fire(two);
            CheckIn one = new CheckIn();
            one.add(item("bolt.prt"));
            events.fire(one);
            // events run oldest first, so a publish of the first check-in would come before
            for (int i = 0; i < 500 && published.names.isEmpty(); i++) Thread.sleep(10);
            assertEquals(Arrays.asList("bolt.prt"), published.names);
        } finally {
            events.unregister(publisher);
            events.unregister(published);
        }
    }
}
