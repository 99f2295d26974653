/*
 * Exercises typed attribute values and the release-scheme enumeration. Setting a value normalises
 * its text, rejects text of the wrong type without losing the earlier value, and compares by the
 * type rather than as strings. Enumerations order their items by the order in which they were
 * added.
 */
package zws.attribute;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zws.datasource.intralink.ReleaseScheme;
import zws.exception.EndOfList;
import zws.exception.InvalidValue;
import zws.exception.StartOfList;

public class AttributeTest {

    @Test
    public void typedValuesAreNormalisedCheckedAndOrdered() throws Exception {
        zwsInteger i = new zwsInteger();
        // Leading zeros go because the value is held as an integer, so "7" then sorts below "10",
        // which a plain string comparison would reverse.
        i.setValue("007");
        assertEquals("7", i.getValue());
        assertTrue(i.compareTo("10") < 0);
        try {
            i.setValue("seven");
            fail("not an integer");
        } catch (InvalidValue expected) {
        }
        // The failed set leaves the earlier value in place.
        assertEquals("7", i.getValue());

        zwsBoolean b = new zwsBoolean();
        b.setValue("TRUE");
        assertEquals("true", b.getValue());
        // true ranks above false.
        assertTrue(b.compareTo("false") > 0);
        assertFalse(b.getIsEnumerated());
    }

    @Test
    public void boundedEnumerationsOrderByTheirList() throws Exception {
        zwsEnumeratedFloat f = new zwsEnumeratedFloat();
        // Values are added as text. Once the value is bound to the list, setValue accepts only
        // members, so 4 fails while 1 is stored as 1.0.
        f.addEnumeration("3");
        f.addEnumeration("1");
        f.addEnumeration("2");
        f.setValueIsBoundToEnumeration(true);
        f.setValue("1");
        assertEquals("1.0", f.getValue());
        try {
            f.setValue("4");
            fail("4 is not in the enumeration");
        } catch (InvalidValue expected) {
        }

        zwsEnumeratedString s = new zwsEnumeratedString();
        s.addEnumeration("high");
        s.addEnumeration("low");
        s.setValue("low");
        assertTrue(s.getIsEnumerated());
        // high was added first, so it comes before low. Asking for the item after the last one
        // throws EndOfList instead of returning null.
        assertEquals("high", s.enumBefore("low"));
        try {
            s.enumAfter("low");
            fail("low is last");
        } catch (EndOfList expected) {
        }
    }

    @Test
    public void releaseSchemeKeepsItsLevelsInOrder() throws Exception {
        ReleaseScheme scheme = new ReleaseScheme();
        scheme.add("Design");
        scheme.add("Prototype");
        zws.util.StringValue production = new zws.util.StringValue();
        production.setValue("Production");
        scheme.add(production);
        // A repeated level is not added again, so the sequence keeps three levels. A StringValue
        // level is stored by its text.
        scheme.add("Design");
        Enumeration levels = scheme.getReleaseSequence();
        assertEquals(Arrays.asList(new String[] { "Design", "Prototype", "Production" }), new Vector(levels.getValues()));
        assertEquals("Production", levels.itemAfter("Prototype"));
        // Comparison goes by position in the sequence, so Production, added last, ranks above
        // Design.
        assertTrue(levels.compare("Production", "Design") > 0);
        try {
            levels.itemBefore("Design");
            fail("Design is first");
        } catch (StartOfList expected) {
        }
    }
}
