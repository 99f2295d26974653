package zws.search.criteria;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import zws.op.Op;
import zws.search.criteria.parser.CriteriaParser;

/**
 * Represents the Criteria for a Search
 *
 * Note that a Criteria object must be associated with a parser even if the
 * Expression was not created using the parser's parse result.
 */
public class Criteria implements Serializable
{
    public Criteria()
    {
    }
    
    public Criteria(CriteriaParser parser)
    {
        criteriaParser = parser;
    }

    /**
     * When an Op is set, it runs on every call and its result replaces any expression set
     * directly. toString reads the stored field, so it shows only what the last call left.
     */
    public Expression getExpression() throws Exception
    {
        if( null != expressionOp )
        {
            expressionOp.execute();
            expression = (Expression)expressionOp.getResult();
        }

        return expression;
    }

    public void setExpression(Expression e)
    {
        expression = e;
    }

    public void setExpression(Op op)
    {
        expressionOp = op;
    }

    public CriteriaParser getParser()
    {
        return criteriaParser;
    }

    public String toString()
    {
        // With no expression stored yet, the text is empty.
        return (null == expression) ? "" : expression.toString();
    }

    /**
     * Needs a parser, because the parser is copied as well. The expression comes through
     * getExpression, so a set Op runs once more here.
     */
    public Criteria copy() throws Exception
    {
        Criteria copy = new Criteria((CriteriaParser)criteriaParser.copy());
        copy.setExpression(getExpression().copy());

        return copy;
    }

    private CriteriaParser criteriaParser = null;
    private Op expressionOp;
    private Expression expression;
    private Collection comparisons = new Vector();
    
    
}
