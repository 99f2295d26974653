package zws.search.sortcomparator;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;

public class SortMetadataByKeyTest {

    static String versions(List list) {
        String s = "";
        for (Iterator i = list.iterator(); i.hasNext();) s += ((Metadata) i.next()).get("Version") + " ";
        return s.trim();
    }

    @Test
    public void sortsAlphanumericallyByTheKeyFields() {
        List list = new Vector();
        String[] versions = { "10", "9", "2", "1b", "1a" };
        for (int i = 0; i < versions.length; i++) {
            MetadataBase m = new MetadataBase();
            m.set("Branch", "main");
            m.set("Version", versions[i]);
            list.add(m);
        }
        SortMetadataByKey byKey = new SortMetadataByKey();
        byKey.setKeyFields("Branch|Version");

        byKey.setAscendingOrder(true);
        Collections.sort(list, byKey);
        assertEquals("1a 1b 2 9 10", versions(list));

        byKey.setAscendingOrder(false);
        Collections.sort(list, byKey);
        assertEquals("10 9 2 1b 1a", versions(list));
    }
}
