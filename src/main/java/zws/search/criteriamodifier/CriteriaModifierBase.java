/*
 * Subclasses supply modify(String). execute runs it on the criteria text held here and stores the
 * rewritten string. modify(Criteria) renders a Criteria with toString, rewrites that text and
 * parses it back into a new Criteria.
 */
package zws.search.criteriamodifier;

import zws.op.OpBase;
import zws.search.criteria.Criteria;
import zws.search.criteria.parser.CriteriaParserBase;

/**
 * Base of the text modifiers. As a tree modifier it rewrites the criteria's text and parses the
 * result.
 */
public abstract class CriteriaModifierBase extends OpBase implements CriteriaModifier
{
    /**
     * setResult(modify(getCriteria()))
     */
    public void execute() throws Exception
    {
        // The criteria is null until setCriteria runs, and modify(String) then receives that null.
        setResult(modify(getCriteria()));
    }

    public abstract String modify(String crit) throws Exception;

    public Criteria modify(Criteria c) throws Exception
    {
        return new CriteriaParserBase().parse(modify(c.toString()));
    }

    public String getCriteria()
    {
        return crit;
    }

    public void setCriteria(String s)
    {
        crit = s;
    }

    private String crit = null;
}
