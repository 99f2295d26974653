package zws.replication.report;

import java.util.Collection;

/**
 * Conflict report produced as a result of pulling data through a replication
 * policy.
 *
 */
public interface ConflictReport {

    /**
     * The source and target routes name the spaces between which the listed conflicts were found.
     */
    public String getPolicyName();

    public String getSourceRoute();

    public String getTargetRoute();

    public void add(Conflict conflict);

    public void addAll(Collection conflictList);

    public Collection getConflicts();

    public String toXML();

}
