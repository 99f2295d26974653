/*
 * Checks that IlinkMetadata takes revision and folder from the standard fields. Only non-standard
 * fields such as Material count as user attributes, each one a name-value Pair. It also checks how
 * a workspace item reads the record.
 */
package zws.data;

import static org.junit.Assert.*;

import java.util.Collection;

import org.junit.Test;

import zws.data.workspace.IlinkWorkspaceItem;
import zws.util.Pair;

public class IlinkMetadataTest {

    @Test
    public void itemFieldsAndUserAttributes() {
        IlinkMetadata m = new IlinkMetadata();
        m.setName("bolt.prt");
        m.set(Metadata.REVISION, "B");
        m.set(Metadata.VERSION, "-1");
        m.set(Metadata.LOCATION, "/Root Folder/parts");
        m.set("Material", "steel");
        assertEquals("B", m.getRevision());
        assertEquals("/Root Folder/parts", m.getFolder());

        Collection user = m.getUserAttributes();
        assertEquals(1, user.size());
        Pair p = (Pair) user.iterator().next();
        assertEquals("Material", p.getObject0());
        assertEquals("steel", p.getObject1());

        IlinkWorkspaceItem item = new IlinkWorkspaceItem();
        item.setMetadata(m);
        // With no branch field the item reads as main. A version of -1 and a missing release both
        // read as ?.
        assertEquals("main", item.getBranch());
        assertEquals("?", item.getVersion());
        assertEquals("?", item.getRelease());
        assertEquals("bolt.prt", item.getName());
    }
}
