/*
 * Walks the expression tree of a copied Criteria and passes each comparison to a hook that
 * subclasses override; the base hook does nothing. execute, the Op entry point, modifies the
 * Criteria given to setCriteria and stores the copy as the result. AND, OR and grouping nodes only
 * recurse into their children.
 */
package zws.search.criteria.modifier;

import java.util.Iterator;

import zws.op.OpBase;
import zws.search.criteria.ANDOperator;
import zws.search.criteria.Comparison;
import zws.search.criteria.Criteria;
import zws.search.criteria.Expression;
import zws.search.criteria.Grouping;
import zws.search.criteria.OROperator;

/**
 * Base CriteriaModifier class
 *
 * @see zws.op.Op
 */
public class CriteriaModifierBase extends OpBase implements CriteriaModifier
{
    /**
     * Call getCriteria/setResult(modify(getCriteria())
     */
    public void execute() throws Exception
    {
        setResult(modify(getCriteria()));
    }

    /**
     * modify a clone of the provided criteria
     */
    public Criteria modify(Criteria c) throws Exception
    {
        // Criteria.copy also copies the parser, so the input needs a non-null parser and a
        // resolvable expression.
        Criteria newCriteria = c.copy();
        modifyExpression(newCriteria, newCriteria.getExpression());
        return newCriteria;
    }

    protected void registerNewComparison(Criteria newCriteria, Comparison c)
    {
        // Subclasses call this to add a comparison they create to the comparison collection of the
        // new criteria's parser.
        newCriteria.getParser().getComparisons().add(c);
    }

    final protected void modifyExpression(Criteria newCriteria, Expression exp) throws Exception
    {
        // The casts are what select the typed overloads below; passing the static Expression type
        // would call this dispatcher again and recurse endlessly.
        if( exp instanceof ANDOperator )
        {
            modifyExpression(newCriteria, (ANDOperator)exp);
        }
        else if( exp instanceof OROperator )
        {
            modifyExpression(newCriteria, (OROperator)exp);
        }
        else if( exp instanceof Grouping )
        {
            modifyExpression(newCriteria, (Grouping)exp);
        }
        else if( exp instanceof Comparison )
        {
            modifyExpression(newCriteria, (Comparison)exp);
        }
        else
        {
            // Any other Expression implementation stops the whole walk with an exception naming
            // its class.
            throw new Exception(new StringBuffer().append("Expression not supported: ").append(exp.getClass().getName()).toString());
        }
    }

    protected void modifyExpression(Criteria newCriteria, ANDOperator exp) throws Exception
    {
        Iterator i = exp.getExpressions().iterator();
        while( i.hasNext() )
        {
            modifyExpression(newCriteria, (Expression)i.next());
        }
    }

    protected void modifyExpression(Criteria newCriteria, OROperator exp) throws Exception
    {
        Iterator i = exp.getExpressions().iterator();
        while( i.hasNext() )
        {
            modifyExpression(newCriteria, (Expression)i.next());
        }
    }

    protected void modifyExpression(Criteria newCriteria, Grouping exp) throws Exception
    {
        // The grouping's getExpression is used, so an Op-backed grouping runs its Op here.
        modifyExpression(newCriteria, exp.getExpression());
    }

    /**
     * Override this method to modify individual Comparisons
     */
    protected void modifyExpression(Criteria newCriteria, Comparison exp) throws Exception
    {
    }

    public Criteria getCriteria()
    {
        return crit;
    }

    public void setCriteria(Criteria c)
    {
        crit = c;
    }

    private Criteria crit = null;
}
