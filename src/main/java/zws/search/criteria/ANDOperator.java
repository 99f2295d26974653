/*
 * An AND node of the criteria tree: getOperator supplies the AND symbol for LogicalOperator's
 * rendering, and copy adds the same child objects, uncopied, to a new node.
 */
package zws.search.criteria;

import java.util.Iterator;

public class ANDOperator extends LogicalOperator
{
    public String getOperator()
    {
        return AND_OP;
    }

    public Expression copy()
    {
        ANDOperator copy = new ANDOperator();

        Iterator i = getExpressions().iterator();
        while( i.hasNext() )
        {
            copy.addExpression((Expression)i.next());
        }

        return copy;
    }

}
