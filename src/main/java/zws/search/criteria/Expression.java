/*
 * A criteria tree node: either a single comparison, or a composite collecting the comparisons
 * beneath it.
 */
package zws.search.criteria;

import java.io.Serializable;
import java.util.List;

public interface Expression extends Serializable, Cloneable
{
    public boolean isComparison();

    public Expression copy() throws Exception;

    public List getComparisons();
}
