/*
 * Checks And, Or, Nand and Nor against full two-input truth tables, using StringEquals operands,
 * then checks Not, MetadataFieldEquals and the operand count. A new operator is made for each
 * evaluation because add appends to its operands.
 */
package zws.logical;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;

public class LogicalOpTest {

    static LogicalOp value(boolean b) {
        StringEquals s = new StringEquals();
        s.setLeftValue("a");
        // "a" against "A" stands for true and against "b" for false, so StringEquals has to ignore
        // case.
        s.setRightValue(b ? "A" : "b");
        return s;
    }

    static boolean eval(ListLogicalOpBase op, boolean x, boolean y) throws Exception {
        op.add(value(x));
        op.add(value(y));
        op.execute();
        // execute leaves a Boolean result; isTrue, used below, is the other way to read it.
        return ((Boolean) op.getResult()).booleanValue();
    }

    @Test
    public void listOperatorsFollowTheirTruthTables() throws Exception {
        boolean[][] in = { { true, true }, { true, false }, { false, true }, { false, false } };
        boolean[] and = { true, false, false, false };
        boolean[] or = { true, true, true, false };
        for (int i = 0; i < in.length; i++) {
            boolean x = in[i][0], y = in[i][1];
            assertEquals(and[i], eval(new And(), x, y));
            assertEquals(or[i], eval(new Or(), x, y));
            assertEquals(!and[i], eval(new Nand(), x, y));
            assertEquals(!or[i], eval(new Nor(), x, y));
        }
    }

    @Test
    public void notAndFieldEqualityAndTooFewOperands() throws Exception {
        MetadataBase m = new MetadataBase();
        // Stored with spaces on both sides and compared with "released ", yet expected to match,
        // so field equality ignores case and surrounding whitespace.
        m.set("Status", " Released ");
        MetadataFieldEquals eq = new MetadataFieldEquals();
        eq.bind((Object) m);
        eq.setFieldName("Status");
        eq.setValue("released ");
        assertTrue(eq.isTrue());

        Not not = new Not();
        not.bind(eq);
        assertFalse(not.isTrue());

        // An And with a single operand must throw LogicException rather than give a value.
        And and = new And();
        and.add(eq);
        try {
            and.isTrue();
            fail("AND of one operand");
        } catch (LogicException expected) {
        }
    }
}
