/*
 * Checks that a remapping spec builds a record in the target schema. Each target field is either a
 * source field or a |-joined chain of quoted literals and source fields. Criteria written with
 * target names are rewritten to source names.
 */
package zws.data.transformer.metadata;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.exception.InvalidSyntax;
import zws.util.KeyValue;

public class MetadataRemappingSpecTest {

    static MetadataRemappingSpec spec() {
        MetadataRemappingSpec spec = new MetadataRemappingSpec();
        spec.add(new KeyValue("Part", "Number"));
        // Quoted parts are literal text and the absent Missing field adds nothing, so Number 100
        // and rev B give PN-100/B.
        spec.add(new KeyValue("Label", "'PN-'|Number|'/'|rev|Missing"));
        return spec;
    }

    @Test
    public void remapsToTheReportSchema() throws Exception {
        MetadataBase source = new MetadataBase();
        source.set("Number", "100");
        source.set("rev", "B");

        Metadata out = (Metadata) spec().transform((Metadata) source);

        assertEquals("100", out.get("Part"));
        assertEquals("PN-100/B", out.get("Label"));
        // Only mapped fields appear in the output, so the source's Number is absent.
        assertNull(out.get("Number"));
    }

    @Test
    public void rewritesCriteriaToSourceFieldNames() throws Exception {
        // A term on an unmapped field such as Other is dropped along with its operator. Criteria
        // made only of such terms become empty, and a leading operator is a syntax error.
        assertEquals("( Number=1 ) | ( Number=2 )",
            CriteriaGrammar.reverseMapCriteria("(Part=1+Other=x)|(Part=2)", spec()));
        assertEquals("", CriteriaGrammar.reverseMapCriteria("Other=x", spec()));
        try {
            CriteriaGrammar.reverseMapCriteria("|(Part=1)", spec());
            fail("criteria starting with an operation");
        } catch (InvalidSyntax expected) {
        }
    }
}
