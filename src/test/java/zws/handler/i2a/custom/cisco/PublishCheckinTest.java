package zws.handler.i2a.custom.cisco;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.event.custom.cisco.PublishLibraryItem;
import zws.event.design.CheckIn;
import zws.origin.IntralinkOrigin;

public class PublishCheckinTest {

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

    @Test
    public void aCheckInOfOneItemBecomesAPublishEvent() {
        CheckIn checkIn = new CheckIn();
        MetadataBase bolt = item("bolt.prt");
        checkIn.add(bolt);

        PublishLibraryItem ev = (PublishLibraryItem) new PublishCheckin().convertEvent(checkIn);
        assertEquals("bolt.prt", ev.getName());
        assertEquals("publish-library-item", ev.getAction());
        assertEquals(bolt.getOrigin().toString(), ev.get("origin"));
        assertEquals("event.custom.cisco.publish-library-item", ev.getEventType());

        checkIn.add(item("nut.prt"));
        assertNull(new PublishCheckin().convertEvent(checkIn));
    }
}
