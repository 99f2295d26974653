/*
 * Extends OpResult with accessors that get or set the result as one Collection.
 */
package zws.op;

import java.util.Collection;

public interface OpResults extends OpResult
{
    public void setResults(Collection list);
    public Collection getResults();
}
