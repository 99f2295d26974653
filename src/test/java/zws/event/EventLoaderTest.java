/*
 * Parses event XML with an EventLoader acting as the SAX handler. Each event element becomes an
 * object of the class named by its type attribute, with attributes copied to its fields. Element
 * names match regardless of case, other elements are ignored, and an unknown type is skipped
 * without stopping the parse. Three of the five elements therefore yield events, in document
 * order.
 */
package zws.event;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

import zws.event.design.Moved;
import zws.event.eco.Rejected;
import zws.event.hi.i2a.BroadcastPLMStatus;
import zws.event.xml.EventLoader;

public class EventLoaderTest {

    /** Parses the XML with an EventLoader and returns the events it collected. */
    static Collection load(String xml) throws Exception {
        EventLoader loader = new EventLoader();
        // The loader itself is the SAX handler, so its results are complete once parse returns.
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), loader);
        return loader.getResults();
    }

    @Test
    public void eventElementsBecomeEventsOfTheirTypeAndUnknownTypesAreSkipped() throws Exception {
        Collection events = load(
            "<events>" +
            " <event type='event.design.moved' name='bolt.prt' folder='/a' new-folder='/b' server-name='node-1'/>" +
            " <event type='event.no-such-event' name='lost'/>" +
            " <EVENT type='event.eco.rejected' name='ECO-7'/>" +
            " <event type='event.hi.i2a.broadcast-plm-status' name='100-200'/>" +
            " <other type='event.design.moved' name='not-an-event'/>" +
            "</events>");

        assertEquals(3, events.size());
        Iterator i = events.iterator();
        Moved moved = (Moved) i.next();
        assertEquals("bolt.prt", moved.getName());
        // The folder and new-folder attributes become the old and new locations.
        assertEquals("/a", moved.getOldLocation());
        assertEquals("/b", moved.getNewLocation());
        assertEquals("node-1", moved.getServerName());
        assertEquals("event.design.moved", moved.getEventType());

        Rejected rejected = (Rejected) i.next();
        assertEquals("ECO-7", rejected.getName());
        // The ECO status comes from the event class, since the XML has no status attribute.
        assertEquals("rejected", rejected.getECOStatus());

        BroadcastPLMStatus status = (BroadcastPLMStatus) i.next();
        // The action matches the last dot-separated part of the type.
        assertEquals("broadcast-plm-status", status.getAction());
        // A new instance reports its type without reading any XML.
        assertEquals("event.hi.i2a.broadcast-plm-status", new BroadcastPLMStatus().getEventType());
    }
}
