/*
 * Checks three criteria modifiers in their text form, which takes and returns strings, and in
 * their tree form. NoStar turns a match-everything criteria into "==". Star adds "*" to its
 * field's value. PostfixFieldname appends its value to every value of its field.
 */
package zws.search.criteriamodifier;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.search.criteria.parser.CriteriaParserBase;

public class TextModifiersTest {

    @Test
    public void noStarTurnsMatchAllIntoEqualsEquals() throws Exception {
        NoStar noStar = new NoStar();
        // A bare "*" and "Name=*" both become "==", but "a=b=*" is left as it is.
        assertEquals("==", noStar.modify(" * "));
        assertEquals("==", noStar.modify("Name=*"));
        assertEquals("a=b=*", noStar.modify("a=b=*"));
        // as a tree modifier: "==" parses back
        assertEquals("==", noStar.modify(new CriteriaParserBase().parse("Name=*")).toString());
    }

    @Test
    public void starAddsAWildcardToItsField() throws Exception {
        Star star = new Star();
        star.setFieldname("Name");
        // The spaces around " Name=ab " are trimmed, and the result is "Name=ab*".
        star.setCriteria(" Name=ab ");
        star.execute();
        assertEquals("Name=ab*", star.getResult());
        // "Name=a" gets no star, and a value of another field such as Rev is left unchanged.
        assertEquals("Name=a", star.modify("Name=a"));
        assertEquals("Rev=ab", star.modify("Rev=ab"));
    }

    @Test
    public void postfixFieldnameExtendsEveryValueOfItsField() throws Exception {
        PostfixFieldname postfix = new PostfixFieldname();
        postfix.setFieldname("Name");
        postfix.setValue("*");
        assertEquals("Name=abc* + Rev=A", postfix.modify("Name=abc + Rev=A").trim());
        // The text form changes the spacing: two spaces end up before ")" and the trailing space
        // is dropped, so the output is not canonical.
        assertEquals("( Name=abc*  )", postfix.modify("( Name=abc ) "));
        String canonical = "( Name=abc + Rev=A ) | ( Name=x* )";
        // On a parsed tree, "x*" already ends with the postfix and stays "x*", not "x**".
        assertEquals("( Name=abc* + Rev=A ) | ( Name=x* )",
                     postfix.modify(new CriteriaParserBase().parse(canonical)).toString());
    }
}
