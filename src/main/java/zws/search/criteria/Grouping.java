/*
 * Wraps one inner expression of the criteria tree in the group start and end markers. The inner
 * expression is either set directly or produced by an Op. getExpression reruns that Op on every
 * call and stores its result, replacing any directly set expression. getComparisons, toString and
 * copy all resolve the inner expression through getExpression.
 */
package zws.search.criteria;

import java.util.List;

import zws.application.Names;
import zws.op.Op;

public class Grouping implements Expression
{
    public boolean isComparison()
    {
        return false;
    }

    /**
     * Throws unchecked, with the cause, if resolving the inner expression throws.
     */
    public List getComparisons()
    {
        try
        {
            return getExpression().getComparisons();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public Expression getExpression() throws Exception
    {
        if( null != expressionOp )
        {
            expressionOp.execute();
            expression = (Expression)expressionOp.getResult();
        }

        return expression;
    }

    public Op getExpressionOp()
    {
        return expressionOp;
    }

    public void setExpression(Expression e)
    {
        expression = e;
    }

    public void setExpressionOp(Op op)
    {
        expressionOp = op;
    }

    public String toString()
    {
        try
        {
            String expression = getExpression().toString();
            
            if( null == expression )
            {
                // A null inner text is passed up as null, which lets an enclosing LogicalOperator
                // skip this group when rendering.
                return null;
            }
    
            return new StringBuffer().append(GROUP_START).append(SPACE).append(expression).
                                        append(SPACE).append(GROUP_END).toString();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // If resolving fails, the exception message is returned as the text instead of the
            // exception propagating.
            return e.getMessage();
        }
    }

    public Expression copy() throws Exception
    {
        Grouping copy = new Grouping();
        // The copy holds a copy of the resolved inner expression but not the Op, so later runs of
        // the Op do not change it.
        copy.setExpression(getExpression().copy());
        
        return copy;
    }

    private Expression expression;
    private Op expressionOp;
    private static String SPACE = " ";
    private static String GROUP_START = Names.CRITERIA_GROUP_START_BLOCK;
    private static String GROUP_END = Names.CRITERIA_GROUP_END_BLOCK;
}
