/*
 * Checks a history keyed by name and revision, with version as the ordering field. It groups
 * versions by revision, lists revisions with B before A, and lists versions from highest to
 * lowest. A revision set rejects a version whose key differs from its own.
 */
package zws.data.configuration;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.exception.MismatchedKey;

public class HistoryBaseTest {

    static Metadata version(String rev, String ver) {
        MetadataBase m = new MetadataBase();
        m.setName("bolt.prt");
        m.set(Metadata.REVISION, rev);
        m.set(Metadata.VERSION, ver);
        return m;
    }

    @Test
    public void versionsAreGroupedByRevisionLatestFirst() throws Exception {
        HistoryBase history = new HistoryBase();
        assertEquals("", history.toString());
        // Key fields are joined with |; the third argument is left null here.
        history.defineKeyFields(Metadata.NAME + "|" + Metadata.REVISION, Metadata.VERSION, null);
        history.place(version("A", "1"));
        history.place(version("B", "1"));
        history.place(version("A", "2"));
        history.place(version("A", "3"));

        assertEquals(Arrays.asList(new String[] { "B", "A" }), new Vector(history.getRevisions()));
        assertEquals(Arrays.asList(new String[] { "3", "2", "1" }), new Vector(history.getVersions("A")));
        assertEquals("B", history.getFirst().get(Metadata.REVISION));
        // An unknown revision gives null, not an empty list.
        assertNull(history.getVersions("C"));

        // The last revision set holds A, and each set points back to the history as its root.
        RevisionSet a = (RevisionSet) history.getRevisionSets().last();
        assertSame(history, a.getRootNode());
        try {
            a.place(version("B", "2"));
            fail("a version of B placed in A");
        } catch (MismatchedKey expected) {
        }
    }
}
