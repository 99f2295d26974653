/*
 * Checks the field-value filters. Starts-with is case-sensitive, keep answers true or false, and
 * filter returns the record itself or null. The bind, execute and getResult sequence yields the
 * same record as filter.
 */
package zws.data.filter.metadata;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;

public class MetadataValueTest {

    static MetadataValueBase filter(MetadataValueBase f, String value) {
        f.setFieldName("Number");
        f.setValue(value);
        return f;
    }

    @Test
    public void keepsByStartEndOrContainedValue() throws Exception {
        MetadataBase m = new MetadataBase();
        m.set("Number", "PN-1234-X");

        assertTrue(filter(new MetadataValueStartsWith(), "PN-").keep((Object) m));
        // Case matters, so lower-case pn- does not match PN-1234-X.
        assertFalse(filter(new MetadataValueStartsWith(), "pn-").keep((Object) m));
        assertSame(m, filter(new MetadataValueEndsWith(), "-X").filter((Object) m));
        // 1234 lies inside the value, not at its end, so the record is dropped.
        assertNull(filter(new MetadataValueEndsWith(), "1234").filter((Object) m));

        MetadataValueBase contains = filter(new MetadataValueContains(), "1234");
        contains.bind(m);
        contains.execute();
        assertSame(m, contains.getResult());
    }
}
