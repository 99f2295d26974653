/*
 * Checks that TopologyNodeComparator orders nodes by the numbers in their IP addresses, null
 * first, and that AlphaNumericComparator compares runs of digits as whole numbers. The ips helper
 * prints a sorted list as one line, for easy comparison.
 */
package zws.util.comparator;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.topology.NodeBase;

public class TopologyNodeComparatorTest {

    /**
     * Writes null for a missing entry, so the place where null sorts can be asserted.
     */
    static String ips(List nodes) {
        String s = "";
        for (int i = 0; i < nodes.size(); i++)
            s += (null == nodes.get(i) ? "null" : ((NodeBase) nodes.get(i)).getIPAddress()) + " ";
        return s.trim();
    }

    @Test
    public void nodesOrderByTheNumbersOfTheirAddresses() {
        List nodes = new Vector(Arrays.asList(new Object[] {
            new NodeBase(1, "10.0.2.5"), new NodeBase(2, "10.0.0.9"), null, new NodeBase(3, "10.0.0.12"), new NodeBase(4, "10.0.0.100") }));
        TopologyNodeComparator c = new TopologyNodeComparator();
        nodes.sort(c);
        // a node missing from the list sorts first
        assertEquals("null 10.0.0.9 10.0.0.12 10.0.0.100 10.0.2.5", ips(nodes));
        // Descending order reverses the whole list, so null moves to the end.
        c.setAscendingOrder(false);
        nodes.sort(c);
        assertEquals("10.0.2.5 10.0.0.100 10.0.0.12 10.0.0.9 null", ips(nodes));
    }

    @Test
    public void digitRunsCompareAsWholeNumbers() {
        AlphaNumericComparator c = new AlphaNumericComparator();
        // 12 is less than 100 as numbers, although "12" comes after "100" as text.
        assertTrue(c.compare("x12", "x100") < 0);
        assertTrue(c.compare("x9", "x10") < 0);
        assertTrue(c.compare("ab-99", "ab_100") < 0);
        // after shared digits, a digit against a non-digit still compares the whole runs
        assertTrue(c.compare("P-1A", "P-10") < 0);
        // After the shared 1, b is set against 2. The whole runs, 1 and 12, are compared, and 1
        // wins.
        assertTrue(c.compare("a1b", "a12") < 0);
        // 10 against 100 decides the order before the trailing a is reached.
        assertTrue(c.compare("x10a", "x100") < 0);
        List l = new Vector(Arrays.asList(new String[] { "x12", "x1a", "x2" }));
        l.sort(c);
        // The runs are 1, 2 and 12, so x1a comes first, x12 last.
        assertEquals("[x1a, x2, x12]", l.toString());
        TopologyNodeComparator t = new TopologyNodeComparator();
        // The last parts, 1a and 12, compare as runs 1 and 12.
        assertTrue(t.compare(new NodeBase(1, "10.0.0.1a"), new NodeBase(2, "10.0.0.12")) < 0);
        // runs longer than a long still compare by value
        assertTrue(c.compare("x99999999999999999999", "x100000000000000000000") < 0);
        assertTrue(t.compare(new NodeBase(1, "99999999999999999999"), new NodeBase(2, "100000000000000000000")) < 0);
        // main is called only to show it runs without throwing.
        TopologyNodeComparator.main(new String[0]);
    }

    @Test
    public void otherCharactersDigitsLettersAndHighAlphaKeepOneOrder() {
        // "." before "1" and "1" before "#", so "." before "#" too
        assertTrue(new AlphaNumericComparator().compare("x.", "x#") < 0);
        // The order of the kinds is: other characters, then digits, then letters, then # after
        // letters, giving x., x1, xa, x#.
        List l = new Vector(Arrays.asList(new String[] { "x#", "xa", "x1", "x." }));
        l.sort(new AlphaNumericComparator());
        assertEquals("[x., x1, xa, x#]", l.toString());
    }
}
