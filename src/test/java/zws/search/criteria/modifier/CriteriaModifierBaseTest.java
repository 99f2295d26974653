/*
 * Checks two things. CriteriaModifierBase walks a parsed criteria tree and calls modifyExpression
 * on every comparison, however deep in groups and operators. EnsureEither runs each of its
 * modifiers on the input and joins the results with OR, each result in its own group, leaving the
 * input unchanged.
 */
package zws.search.criteria.modifier;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.search.criteria.Comparison;
import zws.search.criteria.Criteria;
import zws.search.criteria.OROperator;
import zws.search.criteria.parser.CriteriaParserBase;
import zws.search.criteriamodifier.Star;

public class CriteriaModifierBaseTest {

    /** Upper-cases every value it is walked to. */
    static class Upper extends CriteriaModifierBase {
        /**
         * Changes the comparison in place by upper-casing its value.
         */
        protected void modifyExpression(Criteria newCriteria, Comparison exp) {
            exp.setValue(exp.getValue().toUpperCase());
        }
    }

    private static Criteria parse(String s) throws Exception {
        return new CriteriaParserBase().parse(s);
    }

    @Test
    public void walkerReachesEveryComparison() throws Exception {
        Upper upper = new Upper();
        // The bracket holds a leading "|". The result prints it as "( Name=X )", so the bracket
        // becomes parentheses and the stray operator is dropped.
        upper.setCriteria(parse("( Name=abc + Rev=a ) | [ | Name=x ]"));
        upper.execute();

        assertEquals("( Name=ABC + Rev=A ) | ( Name=X )", upper.getResult().toString());
    }

    @Test
    public void ensureEitherOrsTheResultsOfItsModifiers() throws Exception {
        Star star = new Star();
        star.setFieldname("Name");
        EnsureEither either = new EnsureEither();
        either.add(new Upper());
        either.add(star);
        Criteria c = parse("Name=abc");

        // Upper yields "Name=ABC" and Star yields "Name=abc*". Each is grouped, then the two are
        // joined with "|".
        Criteria result = either.modify(c);

        assertEquals("( Name=ABC ) | ( Name=abc* )", result.toString());
        assertTrue(result.getExpression() instanceof OROperator);
        // c still reads "Name=abc", although Upper changes comparisons in place, so EnsureEither
        // does not hand c itself to Upper.
        assertEquals("Name=abc", c.toString());
    }
}
