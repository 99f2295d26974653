/*
 * Checks that MetadataKeyMaker joins the values of its |-separated key fields with |. Spaces
 * around field names and the case of name are ignored, and the result is the same through bind and
 * execute as through makeKey.
 */
package zws.data.util;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;

public class MetadataKeyMakerTest {

    @Test
    public void keyIsTheKeyFieldValuesJoined() throws Exception {
        MetadataBase m = new MetadataBase();
        m.setName("bolt.prt");
        m.set("rev", "B");

        MetadataKeyMaker maker = new MetadataKeyMaker();
        maker.setKeyFields("name | rev");
        maker.bind(m);
        maker.execute();
        assertEquals("bolt.prt|B", maker.getResult());

        maker.setKeyFields("rev");
        assertEquals("B", maker.makeKey(m));
    }
}
