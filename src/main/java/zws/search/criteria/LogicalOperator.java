/*
 * Shared base for AND and OR nodes: it holds an ordered list of child expressions and renders them
 * joined by the operator's display text. getComparisons flattens the subtree, adding comparison
 * children directly and recursing into every other child, so comparisons come out in left-to-right
 * order. The display text is the subclass's getOperator symbol unless setOperatorDisplay supplies
 * one.
 */
package zws.search.criteria;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import zws.application.Names;
import zws.op.Op;

abstract public class LogicalOperator implements Expression
{
    public boolean isComparison()
    {
        return false;
    }

    abstract public String getOperator() throws Exception;

    abstract public Expression copy();

    public List getComparisons()
    {
        List l = new Vector();

        Iterator i = expressionList.iterator();
        while( i.hasNext() )
        {
            Expression e = (Expression)i.next();
            // If the expression is a comparison, add the entire comparison,
            // otherwise recursively call getComparisons() and add all the
            // resulting comparisons!
            if( e.isComparison() )
            {
                l.add(e);
            }
            else
            {
                l.addAll(e.getComparisons());
            }
        }

        return l;
    }

    public void addExpression(Expression e)
    {
        expressionList.add(e);
    }

    public void addExpressions(Collection c)
    {
        expressionList.addAll(c);
    }

    public String toString()
    {
        try
        {
            String expression = null;
            
            Iterator i = expressionList.iterator();
            // Advance to the first child whose text is non-null; children that render as null,
            // such as an empty grouping, are skipped.
            while( (null == expression) && i.hasNext() )
            {
                expression = i.next().toString();
            }
            
            if ( (null == expression) )
            {
                return null;
            }
            
            // With exactly one child in the list the operator is a prefix, so a child x renders as
            // the operator, a space and x.
            if ( expressionList.size() == 1 )
            {
                return new StringBuffer().append(getOperatorDisplay()).append(SPACE).append(expression).toString();
            }
    
            // Continues the same iterator past the first non-null child, appending space,
            // operator, space and each further non-null child, so x, y, z give x op y op z.
            while( i.hasNext() )
            {
                String e = i.next().toString();
                if( null != e )
                {
                    expression = new StringBuffer().append(expression).append(SPACE).append(getOperatorDisplay()).append(SPACE).append(e).toString();
                }
            }
    
            return expression;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return e.getMessage();
        }
    }
    
    public String getOperatorDisplay() throws Exception
    {
        if( null == operatorDisplay )
        {
            return getOperator();
        }
        
        return operatorDisplay;
    }
    
    public void setOperatorDisplay(String s)
    {
        operatorDisplay = s;
    }

    /**
     * Returns the list field itself, so additions made through it change this node.
     */
    public Collection getExpressions()
    {
        return expressionList;
    }

    private String operator = null;
    private Op operatorOp = null;
    private String operatorDisplay = null;
    private Collection expressionList = new Vector();

    public static String AND_OP = Names.CRITERIA_AND_OP;
    public static String OR_OP = Names.CRITERIA_OR_OP;

    private static String SPACE = " ";
}
