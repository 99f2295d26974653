/*
 * Covers merging of records, field lookup that ignores case and surrounding spaces, field order,
 * XML output, and how empty records behave.
 */
package zws.data;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class MetadataBaseTest {

    /**
     * Takes fields as alternating names and values. An odd-length array throws on the last name,
     * because its value index is out of range.
     */
    static MetadataBase record(String name, String[] fields) {
        MetadataBase m = new MetadataBase();
        m.setName(name);
        for (int i = 0; i < fields.length; i += 2) m.set(fields[i], fields[i + 1]);
        return m;
    }

    @Test
    public void mergeKeepsOrReplacesFieldsAndWritesXml() throws Exception {
        MetadataBase target = record("part", new String[] { "Folder", "z & x", "rev", "A" });
        MetadataBase source = record("other", new String[] { "rev", "B", "ver", "3" });

        // With true the target keeps its own rev and only gains ver. The plain merge below lets
        // the source's rev replace it, while the name stays part.
        target.merge(source, true);
        assertEquals("A", target.get("rev"));
        assertEquals("3", target.get("ver"));
        target.merge(source);
        assertEquals("B", target.get(" rev "));
        assertEquals("part", target.get("NAME"));
        // The name is not listed among the fields, and fields keep the order in which they were
        // first set.
        assertEquals(Arrays.asList(new String[] { "Folder", "rev", "ver" }), new Vector(target.getFieldNames()));

        // The ampersand in the attribute is written as &amp;.
        assertEquals("<metadata name=\"part\" Folder=\"z &amp; x\" rev=\"B\" ver=\"3\"/>", target.toString().trim());
    }

    @Test
    public void aNewRecordAskedForItsFieldNamesStillTakesFields() {
        MetadataBase m = new MetadataBase();
        assertTrue(m.getFieldNames().isEmpty());
        m.set("rev", "A");
        assertEquals(Arrays.asList(new String[] { "rev" }), new Vector(m.getFieldNames()));
        // a copy made from an empty record asks the source for its field names first
        assertNull(new MetadataBase(new MetadataBase()).get("rev"));
        // a record with no origin has the same origin as no other
        m.setOrigin(new zws.origin.R8Origin());
        assertFalse(new MetadataBase().hasSameOrigin(m));
    }
}
