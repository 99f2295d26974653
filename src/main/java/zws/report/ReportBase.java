/*
 * A report is itself a search agent: generate initializes storage and then calls the inherited
 * search. executeQuery runs every added agent in turn. For each agent, the report's own criteria
 * text is mapped back to that agent's field names through the MetadataRemappingSpec stored under
 * the agent's name, and the agent's results are stored as the report's. toXML writes those stored
 * results as rows, with one field per column.
 */
package zws.report;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import zws.application.Names;
import zws.data.Metadata;
import zws.data.transformer.metadata.CriteriaGrammar;
import zws.data.transformer.metadata.MetadataRemappingSpec;
import zws.exception.InvalidMapping;
import zws.search.SearchAgent;
import zws.search.SearchAgentBase;
import zws.util.StringUtil;

/**
 *  A report runs its search agents with its criteria, each agent's criteria mapped back to the
 *  agent's own field names, and holds their results as rows of its columns.
 *
 */
public class ReportBase extends SearchAgentBase implements Report, Serializable {


    public ReportBase() {
    }


    /**
     * Appends a report column.
     *
     * @param column column name.
     */
    public void add(String column) {

        // Columns keep their order, which getMetadataFields and toXML follow; a name added twice
        // appears twice.
        columns.add(column);
    }


    /**
     * Adds an agent whose results feed the report. Its mapping is kept
     * under its name in getAgentMappings().
     *
     * @param agent search agent.
     */
    public void add(SearchAgent agent) {

        // Agents run in the order added in executeQuery.
        agents.add(agent);
    }


    /**
     * Returns the map from agent name to MetadataRemappingSpec.
     *
     * @return the agent mappings themselves.
     */
    public Map getAgentMappings() {

        // Callers fill this map, and executeQuery reads it with the agent's name as the key.
        return agentMappings;
    }


    /**
     * Requires every column to have a mapping in the spec.
     *
     * @param spec mapping for an agent of this report.
     */
    public void validate(MetadataRemappingSpec spec) throws Exception {

        Map mappings = spec.getMappings();
        // Only the presence of each column as a key is checked; extra mappings are allowed, and
        // the first missing column throws.
        for (Iterator i = columns.iterator(); i.hasNext(); ) {
            String column = (String) i.next();
            if (!mappings.containsKey(column)) throw new InvalidMapping(
                "No mapping for column " + column + " of report " + getName()
            );
        }
    }


    /**
     * Generates the data tables for the report.
     */
    public void generate() throws Exception {

        initializeStorage();
        search();
    }


    /**
     * Runs each agent with the report criteria mapped to its fields and
     * stores its results.
     */
    public void executeQuery() throws Exception {

        for (Iterator i = agents.iterator(); i.hasNext(); ) {
            SearchAgent agent = (SearchAgent) i.next();
            // An agent with no entry in the map gets null as its spec.
            MetadataRemappingSpec mapping = (MetadataRemappingSpec) agentMappings.get(agent.getName());
            // The report criteria are turned back into text and reverse-mapped, so each agent is
            // queried in its own field names; setCriteria can throw InvalidSyntax on the result.
            agent.setCriteria(CriteriaGrammar.reverseMapCriteria(getCriteria().toString(), mapping));
            agent.search();
            // Results are read as soon as search returns and added with storeAll, so later agents'
            // rows follow earlier ones.
            storeAll(agent.getResults());
        }
    }


    public void addSystemAttributes(Metadata metadata) {
    }


    /**
     * Returns list of the meta-data field names.
     *
     * @return the columns.
     */
    public String[] getMetadataFields() {

        // A new array on each call, in column order.
        return (String[]) columns.toArray(new String[columns.size()]);
    }


    /**
     * Returns an XML version of the report: one row per result, one field
     * per column.
     */
    public String toXML() {

        StringBuffer xml = new StringBuffer();
        xml.append("<report name=");
        StringUtil.appendXMLValue(xml, getName());
        xml.append(">").append(Names.NEW_LINE);
        // A report with no results yields just the report element, with no rows.
        Collection rows = (null == getResults()) ? new Vector() : getResults();
        for (Iterator r = rows.iterator(); r.hasNext(); ) {
            Metadata data = (Metadata) r.next();
            xml.append(" <row>").append(Names.NEW_LINE);
            for (Iterator c = columns.iterator(); c.hasNext(); ) {
                String column = (String) c.next();
                xml.append("  <field name=");
                StringUtil.appendXMLValue(xml, column);
                xml.append(" value=");
                // Every column gets a field, even when data.get returns null for a column the row
                // lacks.
                StringUtil.appendXMLValue(xml, data.get(column));
                xml.append("/>").append(Names.NEW_LINE);
            }
            xml.append(" </row>").append(Names.NEW_LINE);
        }
        xml.append("</report>");
        return xml.toString();
    }


    private Vector columns = new Vector();
    private Collection agents = new Vector();
    private Map agentMappings = new HashMap();
}
