/*
 * Builds a tree of execution records and checks how they are kept and printed. The root process
 * holds activities and child processes. Activities are kept sorted by id, and a second activity
 * with an id already present is not kept. toString prints one line per record, indented two spaces
 * per level. Each line begins with the record kind and id, and a child's records follow it.
 */
package zws.recorder;

import static org.junit.Assert.*;

import java.util.Iterator;

import org.junit.Test;

public class ExecutionRecordBaseTest {

    /**
     * Helper that makes an activity record with the given id and message.
     */
    static ActivityRecordBase activity(long id, String msg) {
        ActivityRecordBase a = new ActivityRecordBase();
        a.setID(id);
        a.setMessage(msg);
        return a;
    }

    @Test
    public void recordsAreKeptInIdOrderAndPrintedAsATree() {
        ExecutionRecordBase root = new ExecutionRecordBase(1, "ns", "root");
        root.add(activity(3, "c"));
        root.add(activity(2, "b"));
        // This has the same id as "b", and the checks below find only "b", so the record added
        // first for an id is the one kept.
        root.add(activity(2, "same id"));
        ExecutionRecordBase child = new ExecutionRecordBase(5, "ns", "child");
        child.add(activity(9, "d"));
        // The child is added after it got its activity, and activity 9 still prints beneath it one
        // level deeper.
        root.add(child);
        root.add(new ExecutionRecordBase(4, "ns", "sibling"));

        Iterator a = root.getActivity().iterator();
        assertEquals("b", ((ActivityRecord) a.next()).getMessage());
        assertEquals("c", ((ActivityRecord) a.next()).getMessage());
        assertFalse(a.hasNext());

        // Six lines are expected: the root, activities 2 and 3, processes 4 and 5 in id order
        // although 5 was added first, then activity 9 under 5.
        String[] lines = root.toString().split("\n");
        assertEquals(6, lines.length);
        assertTrue(lines[0].startsWith("process|id = 1|"));
        assertTrue(lines[1].startsWith("  activity|id = 2|"));
        assertTrue(lines[2].startsWith("  activity|id = 3|"));
        assertTrue(lines[3].startsWith("  process|id = 4|"));
        assertTrue(lines[4].startsWith("  process|id = 5|"));
        assertTrue(lines[5].startsWith("    activity|id = 9|"));
    }
}
