/*
 * Runs a ReportBase over two search agents whose items use different field names. It checks that
 * the report rewrites its criteria into each agent's field names and maps each agent's fields back
 * to the report columns. It also checks that all rows are gathered in agent order and written as
 * XML. join must run for each agent before generate. It validates the mapping, files it under the
 * agent's name, and gives the agent storage that applies the mapping to every stored item.
 */
package zws.report;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.transformer.metadata.MetadataRemappingSpec;
import zws.exception.InvalidMapping;
import zws.search.SearchAgentBase;
import zws.util.KeyValue;
import zws.util.TransformerVector;

public class ReportBaseTest {

    /** The test's own agent: stores its items and notes the criteria it was given. */
    static class ListAgent extends SearchAgentBase {
        /**
         * Items that executeQuery stores, in the order item added them.
         */
        List data = new Vector();
        /**
         * The criteria text the agent received, kept so the test can see how the report translated
         * it.
         */
        String queried;
        ListAgent(String name) { setName(name); }
        public void executeQuery() throws Exception {
            queried = getCriteria().toString();
            store(data);
        }
        /**
         * Adds nothing, so the results carry only the mapped fields.
         */
        public void addSystemAttributes(Metadata m) { }
        ListAgent item(String nameField, String name, String revField, String rev) {
            MetadataBase m = new MetadataBase();
            m.set(nameField, name);
            m.set(revField, rev);
            data.add(m);
            return this;
        }
    }

    /**
     * Builds a spec mapping report column Name to the agent's name field and, when rev is not
     * null, Rev to its revision field.
     */
    static MetadataRemappingSpec mapping(String name, String rev) {
        MetadataRemappingSpec spec = new MetadataRemappingSpec();
        spec.add(new KeyValue("Name", name));
        if (null != rev) spec.add(new KeyValue("Rev", rev));
        return spec;
    }

    /** Joins the agent to the report the way IntralinkClient configures its reports. */
    static void join(ReportBase report, ListAgent agent, MetadataRemappingSpec spec) throws Exception {
        // Validation comes first, so a spec that leaves a report column unmapped is refused before
        // anything is registered.
        report.validate(spec);
        report.getAgentMappings().put(agent.getName(), spec);
        TransformerVector storage = new TransformerVector();
        storage.setTransformer(spec);
        // The agent's storage transforms each stored item through spec; this is how agent fields
        // become report columns.
        agent.initializeStorage(storage);
        report.add(agent);
    }

    @Test
    public void reportRunsEachAgentAndMapsItsFieldsToColumns() throws Exception {
        ReportBase report = new ReportBase();
        report.setName("parts");
        report.add("Name");
        report.add("Rev");
        ListAgent ilink = new ListAgent("ilink").item("name", "bolt.prt", "rev", "A");
        ListAgent agile = new ListAgent("agile").item("number", "bolt-100", "revision", "B")
                                                 .item("number", "bolt-200", "revision", "C");
        join(report, ilink, mapping("name", "rev"));
        join(report, agile, mapping("number", "revision"));
        try {
            // Mapping only Name while the report has columns Name and Rev fails with
            // InvalidMapping.
            report.validate(mapping("name", null));
            fail("Rev has no mapping");
        } catch (InvalidMapping expected) {
        }

        // Criteria are written with report column names. Each agent receives them in its own field
        // names: "Name=bolt*" reaches the second agent as "number=bolt*".
        report.setCriteria("Name=bolt*");
        report.generate();

        assertTrue(ilink.queried, ilink.queried.contains("name=bolt*"));
        assertTrue(agile.queried, agile.queried.contains("number=bolt*"));
        assertArrayEquals(new String[] {"Name", "Rev"}, report.getMetadataFields());
        StringBuffer rows = new StringBuffer();
        for (Iterator i = report.getResults().iterator(); i.hasNext(); ) {
            Metadata m = (Metadata) i.next();
            rows.append(m.get("Name")).append(' ').append(m.get("Rev")).append(';');
        }
        // Rows follow agent order, then item order: the first agent's one item, then the second
        // agent's two.
        assertEquals("bolt.prt A;bolt-100 B;bolt-200 C;", rows.toString());
        String xml = report.toXML();
        assertTrue(xml, xml.startsWith("<report name=\"parts\">"));
        assertTrue(xml, xml.contains("<field name=\"Name\" value=\"bolt-200\"/>"));
        assertTrue(xml, xml.contains("<field name=\"Rev\" value=\"C\"/>"));
    }
}
