/*
 * Checks MetadataUtil's ordering by dependency and by creation time, and its naming grammar. The
 * item helper builds metadata with an Intralink origin at a given creation time. Part makes each
 * item usable as a sub-component of another.
 */
package zws.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.data.MetadataSubComponent;
import zws.origin.IntralinkOrigin;

public class MetadataUtilTest {
    /**
     * Implementing MetadataSubComponent lets items be added to one another as sub-components, each
     * with quantity 1.
     */
    static class Part extends MetadataBase implements MetadataSubComponent {
        public int getQuantity() { return 1; }
    }

    static MetadataBase item(String name, long created) {
        IntralinkOrigin o = new IntralinkOrigin();
        o.setName(name);
        o.setBranch("main");
        o.setRevision("A");
        o.setVersion("1");
        // The creation time is what the sort falls back on when no dependency decides the order.
        o.setTimeOfCreationInMillis(created);
        MetadataBase m = new Part();
        m.setName(name);
        m.setOrigin(o);
        return m;
    }

    @Test
    public void dependencySortKeepsComponentsOfTheSameMillisecondInTimeOrder() {
        MetadataBase late = item("top.asm", 30);
        MetadataBase a = item("a.prt", 10);
        MetadataBase b = item("b.prt", 10);
        // Items a and b share creation time 10 and are given as b, a, yet come out a before b.
        // top.asm, created at 30, comes last.
        Iterator i = MetadataUtil.sortByDependency(Arrays.asList(new Object[] { late, b, a })).iterator();
        assertEquals("a.prt", ((MetadataBase)i.next()).getName());
        assertEquals("b.prt", ((MetadataBase)i.next()).getName());
        assertEquals("top.asm", ((MetadataBase)i.next()).getName());
        assertFalse(i.hasNext());
        // The three items have two creation times, 10 and 30, and the result has size 2.
        assertEquals(2, MetadataUtil.organizeChronologically(Arrays.asList(new Object[] { late, b, a })).size());

        // an assembly made first still comes after the sub-assembly it uses, and that after its part
        MetadataBase top = item("top.asm", 5);
        MetadataBase sub = item("sub.asm", 20);
        sub.addSubComponent((Part) b);
        top.addSubComponent((Part) sub);
        // top, created at 5, uses sub, created at 20, which uses b. Dependencies override creation
        // time, so a and b come first, then sub, then top.
        i = MetadataUtil.sortByDependency(Arrays.asList(new Object[] { top, sub, b, a })).iterator();
        assertEquals("a.prt", ((MetadataBase)i.next()).getName());
        assertEquals("b.prt", ((MetadataBase)i.next()).getName());
        assertEquals("sub.asm", ((MetadataBase)i.next()).getName());
        assertEquals("top.asm", ((MetadataBase)i.next()).getName());
    }

    @Test
    public void namingGrammarJoinsLiteralsFunctionsAndFields() throws Exception {
        MetadataBase m = item("bracket.drw", 1);
        m.set("rev", "B");
        // Parts are joined with "|". Quoted text is literal, [name] calls a function, and
        // meta[field] reads a field. For bracket.drw, basename is bracket and type is drw, so the
        // result is bracket_B.drw.
        assertEquals("bracket_B.drw", MetadataUtil.parseNamingGrammar(m, "[basename]|'_'|meta[rev]|'.'|[type]"));
        // A missing field gives an empty string, not an error.
        assertEquals("", MetadataUtil.parseNamingGrammar(m, "meta[size]"));
        try {
            // size in plain brackets names a function, and there is no such function, so the call
            // throws.
            MetadataUtil.parseNamingGrammar(m, "[size]");
            fail("an unknown function is refused");
        } catch (Exception e) {
        }
    }
}
