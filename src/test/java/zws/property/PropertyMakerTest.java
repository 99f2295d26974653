/*
 * Checks that PropertyMaker.materialize builds a property of the requested type from a namespace,
 * a name, a text value and a type name. It rejects text that does not parse as that type, and type
 * names it does not know. The second test checks that an enumeration of integers keeps its choices
 * in order and refuses a choice that is not an integer.
 */
package zws.property;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zws.exception.CanNotMaterialize;
import zws.exception.InvalidType;
import zws.property.enums.zwsEnumerationOfIntegers;
import zws.util.Namespace;

public class PropertyMakerTest {

    @Test
    public void materializesTheTypeTheNameGives() throws Exception {
        // The result keeps the value as text ("1099") and carries the namespace it was given,
        // which reads back through asString.
        zwsProperty p = PropertyMaker.materialize(new Namespace("zws.server"), "port", "1099", zwsProperty.INTEGER);
        assertTrue(p instanceof zwsPropertyInteger);
        assertEquals("1099", p.getValue());
        assertEquals("zws.server", p.getNamespace().asString());

        try {
            // "10.5" fails with InvalidType, so materialize checks the text against the type and
            // not only the type name.
            PropertyMaker.materialize(new Namespace("zws.server"), "port", "10.5", zwsProperty.INTEGER);
            fail("not an integer");
        } catch (InvalidType expected) {
        }
        try {
            // "long" is not a type materialize knows, so it fails with CanNotMaterialize rather
            // than InvalidType.
            PropertyMaker.materialize(new Namespace("zws.server"), "port", "1", "long");
            fail("unknown type");
        } catch (CanNotMaterialize expected) {
        }
    }

    @Test
    public void enumerationChoicesMustReadAsTheirType() throws Exception {
        zwsEnumerationOfIntegers e = new zwsEnumerationOfIntegers();
        e.addChoices(Arrays.asList(new String[] { "1", "2", "3" }));
        // Whether moveUp shifts "3" by one place or to the front, removing "1" afterwards leaves
        // "3" then "2", which is the order the assertion expects.
        e.moveUp("3");
        e.removeChoice("1");
        assertEquals(Arrays.asList(new String[] { "3", "2" }), new Vector(e.getEnumerations()));
        try {
            // "x" is refused as a choice of an integer enumeration with InvalidType.
            e.addChoice("x");
            fail("not an integer");
        } catch (InvalidType expected) {
        }
    }
}
