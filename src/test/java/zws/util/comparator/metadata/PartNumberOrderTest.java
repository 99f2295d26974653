/*
 * Checks that PartNumberOrder sorts metadata by the "|"-separated key fields it is given,
 * comparing runs of digits by value, and by name when the key fields are blank.
 */
package zws.util.comparator.metadata;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import zws.data.MetadataBase;

public class PartNumberOrderTest {

    static MetadataBase part(String name, String number, String rev) {
        MetadataBase m = new MetadataBase();
        m.setName(name);
        m.set("Number", number);
        m.set("Rev", rev);
        return m;
    }

    @Test
    public void partsOrderByTheirKeyFieldsOrByName() {
        MetadataBase a = part("nut.prt", "PN-10", "B"), b = part("bolt.prt", "PN-9", "C"), c = part("arm.prt", "PN-10", "A");
        List parts = Arrays.asList(new Object[] { a, b, c });
        PartNumberOrder order = new PartNumberOrder();
        order.setAscendingOrder(true);
        // Sorted by Number, PN-9 comes before PN-10. Between the two PN-10 parts, Rev A comes
        // before B, giving bolt, arm, nut.
        order.setKeyFields("Number | Rev");
        parts.sort(order);
        assertEquals(Arrays.asList(new Object[] { b, c, a }), parts);
        // blank key fields fall back to the name
        order.setKeyFields(" ");
        parts.sort(order);
        // By name, arm, bolt, nut.
        assertEquals(Arrays.asList(new Object[] { c, b, a }), parts);
    }
}
