/*
 * Checks the search pipeline of SearchAgentBase. A criteria modifier rewrites the query before
 * executeQuery sees it. Each stored item is then stamped by addSystemAttributes and passes the
 * added filter and transformer steps, ending as one text per item. The test calls
 * initializeStorage after every step is added and before search.
 */
package zws.search;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.filter.UnitFilterBase;
import zws.data.util.MetadataTransformerBase;
import zws.origin.WorkspaceOrigin;
import zws.search.criteriamodifier.Star;
import zws.search.filter.LatestByKey;
import zws.util.ListTransformer;

public class SearchAgentBaseTest {

    /** The test's own query: hands every item to store() and notes the criteria it was given. */
    static class ListAgent extends SearchAgentBase {
        /**
         * The items executeQuery hands to store in one batch.
         */
        List data = new Vector();
        String queried;

        public void executeQuery() throws Exception {
            queried = getCriteria().toString();
            store(data);
        }

        /**
         * Stamps each item with the agent's name; every expected row shows "parts".
         */
        public void addSystemAttributes(Metadata m) {
            m.set("Agent", getName());
        }
    }

    /** Sorted "number@time agent checked" texts of the list. */
    static class Listing implements ListTransformer {
        Collection list;
        public void adapt(Object o) { list = (Collection) o; }
        public void adapt(Collection c) { list = c; }
        public Object transform() { return transformList(); }
        public Collection transformList() {
            Collection out = new TreeSet();
            for (Iterator i = list.iterator(); i.hasNext();) {
                Metadata m = (Metadata) i.next();
                out.add(m.get("Number") + "@" + m.getOrigin().getTimeOfCreationInMillis() + " " + m.get("Agent") + " " + m.get("Checked"));
            }
            return out;
        }
    }

    static Metadata item(String number, String name, long time) {
        WorkspaceOrigin o = new WorkspaceOrigin();
        o.setName(name);
        o.setTimeOfCreationInMillis(time);
        MetadataBase m = new MetadataBase();
        m.setOrigin(o);
        m.setName(name);
        m.set("Number", number);
        return m;
    }

    @Test
    public void searchModifiesQueriesFiltersAndTransforms() throws Exception {
        ListAgent agent = new ListAgent();
        agent.setName("parts");
        agent.setCriteria("Name=abc");
        Star star = new Star();
        star.setFieldname("Name");
        agent.add(star);
        // Keeps only items whose name starts with "abc", so the "xyz" item with number 300 is
        // dropped.
        agent.add(new UnitFilterBase() {
            public boolean keep(Object data) { return ((Metadata) data).getName().startsWith("abc"); }
        });
        // Marks each item that reaches it with Checked=yes, which every expected row shows.
        agent.add(new MetadataTransformerBase() {
            Metadata m;
            public void adapt(Metadata data) { m = data; }
            public Object transform() {
                m.set("Checked", "yes");
                return m;
            }
        });
        // Keeps one item per Number value. Of the two "100" items, with times 1 and 2, only the
        // time-2 item remains, as "100@2" shows.
        LatestByKey latest = new LatestByKey();
        latest.setKeyFields("Number");
        agent.add(latest);
        agent.add(new Listing());
        agent.data.addAll(Arrays.asList(new Metadata[] {
            item("100", "abc1", 1), item("100", "abc1", 2), item("200", "abc2", 1), item("300", "xyz", 3) }));
        agent.initializeStorage();

        agent.search();

        // Star added "*" to the Name value before the query ran.
        assertEquals("Name=abc*", agent.queried);
        assertEquals(Arrays.asList(new String[] { "100@2 parts yes", "200@1 parts yes" }), new Vector(agent.getResults()));
        // No step produced a warning, and getWarnings then returns null, not an empty collection.
        assertNull(agent.getWarnings());
    }
}
