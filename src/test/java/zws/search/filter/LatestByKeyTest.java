package zws.search.filter;

import static org.junit.Assert.*;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.origin.WorkspaceOrigin;

public class LatestByKeyTest {

    static Metadata item(String number, String rev, long time) {
        WorkspaceOrigin o = new WorkspaceOrigin();
        o.setTimeOfCreationInMillis(time);
        MetadataBase m = new MetadataBase();
        m.setOrigin(o);
        m.set("Number", number);
        m.set("Rev", rev);
        return m;
    }

    static Collection texts(Collection list) {
        Collection out = new TreeSet();
        for (Iterator i = list.iterator(); i.hasNext();) {
            Metadata m = (Metadata) i.next();
            out.add(m.get("Number") + m.get("Rev") + "@" + m.getOrigin().getTimeOfCreationInMillis());
        }
        return out;
    }

    @Test
    public void keepsTheLatestItemPerKey() throws Exception {
        Collection list = new Vector();
        list.add(item("100", "A", 2));
        list.add(item("100", "A", 5));
        list.add(item("100", "B", 3));
        list.add(item("200", "A", 4));
        list.add(item("100", "A", 1));
        LatestByKey latest = new LatestByKey();
        latest.setKeyFields("Number|Rev");
        latest.bind(list);

        latest.execute();

        assertEquals("[100A@5, 100B@3, 200A@4]", texts(list).toString());
        assertEquals(list, latest.getResults());
    }
}
