/*
 * Checks CriteriaParserBase. Text becomes a tree of OR, AND, grouping and comparison nodes, and
 * the tree's toString is canonical and parses back to itself. Malformed text fails with
 * InvalidSyntax and no other exception. copy gives a separate tree and parser with the same text
 * and comparisons.
 */
package zws.search.criteria.parser;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import zws.exception.InvalidSyntax;
import zws.search.criteria.ANDOperator;
import zws.search.criteria.Comparison;
import zws.search.criteria.Criteria;
import zws.search.criteria.Grouping;
import zws.search.criteria.OROperator;

public class CriteriaParserBaseTest {

    private static Criteria parse(String s) throws Exception {
        return new CriteriaParserBase().parse(s);
    }

    @Test
    public void textBecomesATreeAndTheTreeTextParsesBack() throws Exception {
        // Each pair is the input, then its canonical text. Brackets print as parentheses, with
        // spaces around operators and inside groups. A leading "|" or "+" is dropped. In "Publish
        // Status !< 2" the spaces inside the field name stay while those around the comparison
        // operator go.
        String[][] cases = {
            { "Name=h175759*", "Name=h175759*" },
            { "[ Name=h175759* ] | [ Name=m139733* ]", "( Name=h175759* ) | ( Name=m139733* )" },
            { "(a=1+b=2) | (c=3)", "( a=1 + b=2 ) | ( c=3 )" },
            { "a=1 + b=2 | c>=3", "a=1 + b=2 | c>=3" },
            { "| Publish Status !< 2 + ( + x!=y=z )", "Publish Status!<2 + ( x!=y=z )" },
            { "==", "==" } };
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][1], parse(cases[i][0]).toString());
            // Parsing the canonical text again gives the same text, so for each case the output of
            // toString is valid input.
            assertEquals(cases[i][1], parse(cases[i][1]).toString());
        }

        // "+" binds tighter than "|"; each comparison keeps field, longest operator and value
        OROperator or = (OROperator) parse("a=1 + b=2 | c>=3").getExpression();
        Iterator children = or.getExpressions().iterator();
        assertTrue(children.next() instanceof ANDOperator);
        Comparison c = (Comparison) children.next();
        // "c>=3" yields operator ">=" with value "3", not ">" with value "=3", so the longest
        // operator wins.
        assertEquals("c|>=|3", c.getFieldname() + "|" + c.getOperator() + "|" + c.getValue());

        Criteria report = parse("[ Name=h175759* ] | [ Name=m139733* ]");
        Iterator groups = ((OROperator) report.getExpression()).getExpressions().iterator();
        groups.next();
        assertEquals("Name=m139733*", ((Grouping) groups.next()).getExpression().toString());
        // The parser records both comparisons found in the text.
        assertEquals(2, report.getParser().getComparisons().size());
    }

    @Test
    public void malformedTextIsInvalidSyntax() {
        // An empty Criteria prints as "", yet the text " " is rejected below.
        assertEquals("", new Criteria().toString());
        // These cover a mismatched or missing bracket, an empty group, an operator with nothing
        // after it, two leading operators, a bare field, "=x", and two groups with no operator
        // between. A single leading operator is accepted above.
        String[] bad = { " ", "( a=1 ]", "( a=1", "a=1 )", "( )", "a=1 + | b=2", "a=1 +", "+ + a=1",
                         "Name", "=x", "( a=1 ) ( b=2 )" };
        for (int i = 0; i < bad.length; i++) {
            try {
                parse(bad[i]);
                fail("accepted: " + bad[i]);
            } catch (InvalidSyntax expected) {
            } catch (Exception e) {
                // Any exception other than InvalidSyntax, such as a runtime error, also fails the
                // test.
                fail(bad[i] + " threw " + e);
            }
        }
    }

    @Test
    public void copyKeepsTheTextAndListsTheComparisons() throws Exception {
        Criteria c = parse("( a=1 + b=2 ) | c=3");
        Criteria copy = c.copy();

        assertEquals(c.toString(), copy.toString());
        assertNotSame(c.getParser(), copy.getParser());
        assertEquals(c.getParser().getComparisons(), copy.getParser().getComparisons());
        List comparisons = copy.getExpression().getComparisons();
        // Comparisons come back in text order; the list prints them as "[a=1, b=2, c=3]".
        assertEquals("[a=1, b=2, c=3]", comparisons.toString());
        assertNotSame(c.getExpression(), copy.getExpression());
    }
}
