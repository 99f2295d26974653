/*
 * Each modifier receives its own copy of the input, so the modifiers do not see each other's
 * changes. The results are turned into text, wrapped in group markers, joined with " | " and
 * parsed again into one new Criteria.
 */
package zws.search.criteria.modifier;

import java.util.ArrayList;

import zws.application.Names;
import zws.search.criteria.Criteria;
import zws.search.criteria.parser.CriteriaParser;
import zws.search.criteria.parser.CriteriaParserBase;

/**
 * Applies each configured CriteriaModifier to its own copy of the criteria and
 * joins the grouped results as alternatives, e.g. "( x ) | ( y )".
 */
public class EnsureEither extends CriteriaModifierBase
{
    public Criteria modify(Criteria c) throws Exception
    {
        ArrayList newCriteria = new ArrayList();

        for( int idx=0;idx<modifiers.size();idx++ )
        {
            Criteria x = c.copy();
            CriteriaModifier m = (CriteriaModifier)modifiers.get(idx);
            x = m.modify(x);
            newCriteria.add(x);
        }

        StringBuffer s = new StringBuffer();
        // Index 0 is read without a size check, so at least one modifier must be added first; with
        // none, get(0) throws.
        Criteria x = (Criteria)newCriteria.get(0);
        String crit = x.toString();
        // A result already starting with the group marker is kept as is; otherwise text a=1
        // becomes group start, space, a=1, space, group end.
        if( !crit.startsWith(GROUP_START) )
        {
            crit = new StringBuffer().append(GROUP_START).append(" ").append(crit).append(" ").append(GROUP_END).toString();
        }
        s.append(crit);

        for( int idx=1;idx<newCriteria.size();idx++ )
        {
            x = (Criteria)newCriteria.get(idx);
            crit = x.toString();
            if( !crit.startsWith(GROUP_START) )
            {
                crit = new StringBuffer().append(GROUP_START).append(" ").append(crit).append(" ").append(GROUP_END).toString();
            }
            s.append(" | ").append(crit);
        }

        // The returned Criteria comes from reparsing the joined text with a new parser, not from
        // any of the modified Criteria objects.
        CriteriaParser parser = new CriteriaParserBase();
        x = parser.parse(s.toString());
        return x;
    }

    public void add(CriteriaModifier m)
    {
        modifiers.add(m);
    }

    private ArrayList modifiers = new ArrayList();

    private static String GROUP_START = Names.CRITERIA_GROUP_START_BLOCK;
    private static String GROUP_END = Names.CRITERIA_GROUP_END_BLOCK;
}
