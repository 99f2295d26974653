package zws.replication.report;

import java.util.Collection;

/**
 * Defines a replication conflict
 *
 */
public interface Conflict {

    /**
     * Returns type of conflict.
     *
     * @return conflict type.
     */
    public String getType();


    /**
     * Returns message key in the resource properties file.
     *
     * @return resource key for the conflict
     */
    public String getMessageKey();


    /**
     * Returns collection of parameters for report generation.
     *
     * @return collection of parameter strings.
     */
    public Collection getParameters();


    /**
     * Returns XML representation of this conflict.
     *
     * @return XML for this conflict object.
     */
    public String toXML();
}
