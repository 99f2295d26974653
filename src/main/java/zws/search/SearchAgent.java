/*
 * The contract a report relies on to run one search: a name, criteria set as text, an optional
 * ordering, and a search call that fills the results.
 */
package zws.search;

import java.util.Comparator;

import zws.exception.InvalidSyntax;
import zws.op.ThreadedOp;
import zws.search.criteria.Criteria;

/**
 * A threaded list op that searches a data store with its Criteria and keeps the results in its
 * storage.
 */
public interface SearchAgent extends ThreadedOp, java.io.Serializable
{
    public String getName();

    /**
     * null keeps the results in arrival order.
     */
    public Comparator getSortComparator();

    public Criteria getCriteria();

    public void setCriteria(String criteria) throws InvalidSyntax;

    public void search() throws Exception;
}
