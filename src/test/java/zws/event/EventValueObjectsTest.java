package zws.event;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.event.design.Renamed;
import zws.event.hi.i2a.UpdateItem;
import zws.event.release.Promotion;

public class EventValueObjectsTest {

    @Test
    public void typedPropertiesShareTheirKeys() {
        Renamed renamed = new Renamed();
        renamed.setName("old.prt");
        renamed.setNewName("new.prt");
        assertEquals("old.prt", renamed.getOldName());
        assertEquals("new.prt", renamed.get("new-name"));

        UpdateItem update = new UpdateItem("100-200");
        update.setUsername("pat");
        assertEquals("update", update.get("action"));
        assertEquals("100-200", update.getName());
        assertEquals("pat", update.getString("username"));
    }

    @Test
    public void releaseLevelsAreReadFromEachItem() {
        Promotion promotion = new Promotion();
        promotion.setAuthor("pat");
        MetadataBase item = new MetadataBase();
        item.set(ReleaseEventBase.OLD_RELEASE_LEVEL, "design");
        item.set(ReleaseEventBase.NEW_RELEASE_LEVEL, "released");
        promotion.add(item);

        assertEquals("design", promotion.getOldReleaseLevel(item));
        assertEquals("released", promotion.getNewReleaseLevel(item));
        assertEquals("pat", promotion.getAuthor());
        assertEquals(1, promotion.getMetadataList().size());
        assertNull(promotion.getNewReleaseLevel(new MetadataBase()));
    }
}
