/*
 * Checks that ConflictReportBase writes its policy name, its source and target routes, and each
 * conflict's own XML into one document. Each element sits on its own line, indented one space per
 * level. Conflicts appear in the order they were added, whether through add or addAll.
 */
package zws.replication.report;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

import zws.application.Names;

public class ConflictReportBaseTest {

    /**
     * Minimal Conflict whose toXML returns the given text unchanged, so the expected output shows
     * only the report's own indenting and joining.
     */
    static Conflict conflict(final String xml) {
        return new Conflict() {
            public String getType() { return "name"; }
            public String getMessageKey() { return "conflict.name"; }
            public Collection getParameters() { return null; }
            public String toXML() { return xml; }
            public String toString() { return xml; }
        };
    }

    @Test
    public void reportListsItsConflictsInOrder() {
        ConflictReportBase report = new ConflictReportBase();
        report.setPolicyName("broadcast");
        report.setSourceRoute("domain|node-1|parts");
        report.add(conflict("<conflict name='a'/>"));
        report.addAll(Arrays.asList(new Conflict[] {conflict("<conflict name='b'/>")}));

        // Lines are joined with Names.NEW_LINE, not a fixed "\n". The target route was never set
        // and prints as target='null'.
        String nl = Names.NEW_LINE;
        assertEquals("<conflict-report policy='broadcast' source='domain|node-1|parts' target='null'>" + nl +
                     " <conflicts>" + nl +
                     "  <conflict name='a'/>" + nl +
                     "  <conflict name='b'/>" + nl +
                     " </conflicts>" + nl +
                     "</conflict-report>", report.toXML());
    }
}
