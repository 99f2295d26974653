/*
 * An OR node of the criteria tree: getOperator supplies the OR symbol for LogicalOperator's
 * rendering, and copy adds the same child objects, uncopied, to a new node.
 */
package zws.search.criteria;

import java.util.Iterator;

public class OROperator extends LogicalOperator
{
    public String getOperator()
    {
        return OR_OP;
    }

    public Expression copy()
    {
        OROperator copy = new OROperator();

        Iterator i = getExpressions().iterator();
        while( i.hasNext() )
        {
            copy.addExpression((Expression)i.next());
        }

        return copy;
    }

}
