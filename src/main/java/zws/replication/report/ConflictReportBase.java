package zws.replication.report;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.application.Names;

/**
 * Conflict report produced as a result of pulling data through a replication
 * policy.
 *
 */
public class ConflictReportBase implements Serializable, ConflictReport {


    /**
     * Returns name of the policy that produced this conflict.
     *
     * @return policy name.
     */
    public String getPolicyName() {

        return policyName;
    }


    /**
     * Sets the policy name that produced this report.
     *
     * @param policyName the name of the policy.
     */
    public void setPolicyName(String policyName) {

        this.policyName = policyName;
    }


    /**
     * Returns source DataSpace.
     *
     * @return source DataSpace.
     */
    public String getSourceRoute() {

        return sourceRoute;
    }


    /**
     * Sets source DataSpace name.
     *
     * @param sourceRoute name of the source space.
     */
    public void setSourceRoute(String sourceRoute) {

        this.sourceRoute = sourceRoute;
    }


    /**
     * Returns target DataSpace.
     *
     * @return target DataSpace.
     */
    public String getTargetRoute() {

        return targetRoute;
    }


    /**
     * Sets target DataSpace name.
     *
     * @param targetRoute name of the target space.
     */
    public void setTargetRoute(String targetRoute) {

        this.targetRoute = targetRoute;
    }


    /**
     * Adds a new conflict to this report.
     *
     * @param conflict new conflict for this report.
     */
    public void add(Conflict conflict) {

        // The Vector keeps insertion order and duplicates, and toXML lists conflicts in that
        // order.
        conflicts.add(conflict);
    }


    /**
     * Adds new conflicts to this report.
     *
     * @param conflictList collection of the conflicts to put in the report.
     */
    public void addAll(Collection conflictList) {

        // A null list throws NullPointerException. Duplicates are kept.
        conflicts.addAll(conflictList);
    }


    /**
     * Returns a collection of the conflicts that this report provides.
     *
     * @return a collection of the conflicts.
     */
    public Collection getConflicts() {

        // This returns the internal collection itself, so anything a caller adds through it
        // changes the report.
        return conflicts;
    }


    /**
     * Returns a printable version of the XML version of the report.
     *
     * @return the string version of the XML report.
     */
    public String toString() {

        return toXML();
    }


    /**
     * Returns an XML version of the report.
     *
     * @return the XML version of the conflict report.
     */
    public String toXML() {

        StringBuffer xml = new StringBuffer();
        // Values are appended as they are. A field that was never set prints as the text null.
        xml.append(
            new StringBuffer().
                append("<conflict-report policy='").
                append(policyName).
                append("' source='").
                append(sourceRoute).
                append("' target='").
                append(targetRoute).
                append("'>").append(Names.NEW_LINE).toString()
        );
        xml.append(
            new StringBuffer().
                append(" <conflicts>").
                append(Names.NEW_LINE).toString()
        );
        for (Iterator iter = conflicts.iterator(); iter.hasNext(); ) {
            // Each conflict is rendered by its toString, not by Conflict.toXML, so the output
            // depends on how each implementation prints itself.
            xml.append("  ").append(
                new StringBuffer().
                    append(iter.next().toString()).
                    append(Names.NEW_LINE).toString()
            );
        }
        xml.append(
            new StringBuffer().
                append(" </conflicts>").
                append(Names.NEW_LINE).toString()
        );
        // The closing tag has no trailing newline, unlike every other line.
        xml.append("</conflict-report>");
        return xml.toString();
    }


    /**
     * These fields are package-private, so classes in this package can set them without the
     * setters.
     */
    String policyName = null;
    String sourceRoute = null;
    String targetRoute = null;
    private Collection conflicts = new Vector();
}
