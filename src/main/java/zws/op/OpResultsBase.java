/*
 * Stores an operation result as one Collection field, read and written through both accessor
 * pairs.
 */
package zws.op;

import java.util.Collection;

public class OpResultsBase extends zws.op.OpResultBase
implements OpResults
{
    public OpResultsBase() { super(); }

    /**
     * A non-Collection argument throws ClassCastException; null is stored as is.
     */
    public void setResult(Object list)
    { setResults((Collection)list); }
    public Object getResult()
    { return results; }

    public void setResults(Collection list) { results = list; }
    public Collection getResults() { return results; }

    private Collection results;

}
