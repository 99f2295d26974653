/*
 * Parses in two passes: tokenize splits the text at reserved characters, then a recursive descent
 * over the token list, tracked by position, builds the tree. parseOr calls parseAnd, which calls
 * parseTerm, which calls parseOr again for a group. Every Comparison built is also added to
 * comparisons, which parse clears first. text, tokens and position are transient per-parse state
 * in fields, so two parses on one instance at the same time would overwrite each other's tokens
 * and position.
 */
package zws.search.criteria.parser;

import java.util.List;
import java.util.Vector;

import zws.application.Names;
import zws.exception.InvalidSyntax;
import zws.search.criteria.ANDOperator;
import zws.search.criteria.Comparison;
import zws.search.criteria.Criteria;
import zws.search.criteria.Expression;
import zws.search.criteria.Grouping;
import zws.search.criteria.LogicalOperator;
import zws.search.criteria.OROperator;

/**
 * Builds a Criteria tree from text:
 *   criteria = [lead-op] or-expr
 *   or-expr  = and-expr { "|" and-expr }
 *   and-expr = term { "+" term }
 *   term     = "(" [lead-op] or-expr ")" | "[" [lead-op] or-expr "]" | field op value
 * "+" binds tighter than "|", a single leading operator is skipped (a one-child operator renders
 * as "OP a"), and the text of Criteria.toString() parses back to the same tree.
 */
public class CriteriaParserBase implements CriteriaParser
{
    public Criteria parse(String criteria) throws InvalidSyntax
    {
        // Stored before the empty check, so even that error names the text.
        text = criteria;
        if( (null == criteria) || (0 == criteria.trim().length()) )
        {
            throw invalid("criteria is empty");
        }

        // Cleared only once the text is known to be non-empty, so an empty parse keeps the
        // previous list, and a parse that fails later leaves a partial one.
        comparisons.clear();
        tokens = tokenize(criteria);
        position = 0;

        // Example: the AND operator followed by Name=a parses to the lone Comparison Name=a.
        skipLeadOperator();
        Expression root = parseOr();
        // A leftover token is a closer or operator with no place in the grammar, and the first one
        // is reported.
        if( position < tokens.size() )
        {
            throw invalid(new StringBuffer().append("unexpected ").append(tokens.get(position)).toString());
        }

        // The Criteria is given this parser itself, not a copy.
        Criteria c = new Criteria(this);
        c.setExpression(root);
        return c;
    }

    public Object copy()
    {
        CriteriaParserBase copy = new CriteriaParserBase();
        // The new list holds the same Comparison objects, so setValue on one shows in both
        // parsers.
        copy.comparisons.addAll(comparisons);
        return copy;
    }

    public List getComparisons()
    {
        // The live list: parse clears it in place, so a held reference sees the next parse's
        // comparisons.
        return comparisons;
    }

    /**
     * Each reserved character is a token of its own; the text between them is one comparison.
     */
    private List tokenize(String s)
    {
        List l = new Vector();
        StringBuffer comparison = new StringBuffer();
        for( int idx=0;idx<s.length();idx++ )
        {
            char ch = s.charAt(idx);
            // A reserved character always ends the current comparison, so it can never appear
            // inside a field name or a value.
            if( -1 == RESERVED.indexOf(ch) )
            {
                comparison.append(ch);
                continue;
            }
            addComparison(l, comparison);
            l.add(String.valueOf(ch));
        }
        addComparison(l, comparison);
        return l;
    }

    private void addComparison(List l, StringBuffer comparison)
    {
        // Text that is only whitespace between two reserved characters adds no token.
        String s = comparison.toString().trim();
        if( 0 < s.length() )
        {
            l.add(s);
        }
        comparison.setLength(0);
    }

    private Expression parseOr() throws InvalidSyntax
    {
        List terms = new Vector();
        terms.add(parseAnd());
        // All operands are collected into one flat OR, not nested pairs.
        while( next(OR_OP) )
        {
            terms.add(parseAnd());
        }
        return join(new OROperator(), terms);
    }

    private Expression parseAnd() throws InvalidSyntax
    {
        List terms = new Vector();
        terms.add(parseTerm());
        while( next(AND_OP) )
        {
            terms.add(parseTerm());
        }
        return join(new ANDOperator(), terms);
    }

    /**
     * A single term stands alone: never an operator with one child.
     */
    private Expression join(LogicalOperator op, List terms)
    {
        if( 1 == terms.size() )
        {
            return (Expression)terms.get(0);
        }
        op.addExpressions(terms);
        return op;
    }

    private Expression parseTerm() throws InvalidSyntax
    {
        // Reached when the text ends after an operator or an opening bracket.
        if( position >= tokens.size() )
        {
            throw invalid("comparison missing at the end");
        }

        String token = (String)tokens.get(position++);
        // The opener's index picks its closer: the opener at index i in GROUP_STARTS must be
        // closed by the character at index i in GROUP_ENDS.
        int group = GROUP_STARTS.indexOf(token);
        if( (1 == token.length()) && (-1 < group) )
        {
            // A group can start with its own single leading operator, just like the whole text.
            skipLeadOperator();
            Grouping g = new Grouping();
            g.setExpression(parseOr());
            String end = GROUP_ENDS.substring(group, group+1);
            // A group closed by the other kind of closer fails here.
            if( !next(end) )
            {
                throw invalid(new StringBuffer().append(end).append(" missing").toString());
            }
            return g;
        }

        // Any other lone reserved character here is an operator or closer where a term was
        // expected, as with two operators in a row.
        if( (1 == token.length()) && (-1 < RESERVED.indexOf(token)) )
        {
            throw invalid(new StringBuffer().append("unexpected ").append(token).toString());
        }

        return parseComparison(token);
    }

    /**
     * The fieldname is the text before the first operator, the value the text after it. Operators
     * are tried longest first.
     */
    private Comparison parseComparison(String s) throws InvalidSyntax
    {
        for( int idx=0;idx<s.length();idx++ )
        {
            // Scanning position by position makes the leftmost operator split the text, so
            // operator characters later in the value stay part of the value.
            for( int i=0;i<OPERATORS.length;i++ )
            {
                if( s.startsWith(OPERATORS[i], idx) )
                {
                    String fieldname = s.substring(0, idx).trim();
                    // For text equal to EQUALS, CRITERIA_EQUALS matches at index 0, giving an
                    // empty fieldname and a value of CRITERIA_EQUALS, which the check below
                    // accepts.
                    String value = s.substring(idx + OPERATORS[i].length()).trim();
                    // "==" (match all) is the only comparison without a fieldname
                    if( (0 == fieldname.length()) && !EQUALS.equals(OPERATORS[i] + value) )
                    {
                        throw invalid(new StringBuffer().append("fieldname missing in ").append(s).toString());
                    }
                    Comparison c = new Comparison(fieldname, OPERATORS[i], value);
                    // Recorded in text order, because terms are parsed from left to right.
                    comparisons.add(c);
                    return c;
                }
            }
        }
        throw invalid(new StringBuffer().append("operator missing in ").append(s).toString());
    }

    private void skipLeadOperator()
    {
        // At most one operator is skipped, with OR tried before AND.
        if( !next(OR_OP) )
        {
            next(AND_OP);
        }
    }

    private boolean next(String token)
    {
        // Advances only on an exact match, so callers can probe without consuming a token.
        if( (position < tokens.size()) && token.equals(tokens.get(position)) )
        {
            position++;
            return true;
        }
        return false;
    }

    private InvalidSyntax invalid(String reason)
    {
        // Every error starts with the whole criteria text, followed by the reason.
        return new InvalidSyntax(new StringBuffer().append(text).append(": ").append(reason).toString());
    }

    /**
     * Not transient, so the last parse's comparisons survive serialization while the working state
     * does not.
     */
    private List comparisons = new Vector();
    private transient String text = null;
    private transient List tokens = null;
    private transient int position = 0;

    /**
     * RESERVED below is built from these at class initialization.
     */
    private static String OR_OP = Names.CRITERIA_OR_OP;
    private static String AND_OP = Names.CRITERIA_AND_OP;
    private static String GROUP_STARTS = Names.CRITERIA_GROUP_START_BLOCK + "[";
    private static String GROUP_ENDS = Names.CRITERIA_GROUP_END_BLOCK + "]";
    private static String RESERVED = GROUP_STARTS + GROUP_ENDS + OR_OP + AND_OP;
    private static String EQUALS = Names.CRITERIA_EQUALS + Names.CRITERIA_EQUALS;
    /**
     * Order matters: any operator that is a prefix of another must come after it, or the shorter
     * one would match first at the same position.
     */
    private static String[] OPERATORS = {
        Names.CRITERIA_NOT_EQUAL, Names.CRITERIA_NOT_LESS_THAN, Names.CRITERIA_NOT_GREATER_THAN,
        Names.CRITERIA_LESS_THAN_OR_EQUAL, Names.CRITERIA_GREATER_THAN_OR_EQUAL,
        Names.CRITERIA_EQUALS, Names.CRITERIA_LESS_THAN, Names.CRITERIA_GREATER_THAN };
}
