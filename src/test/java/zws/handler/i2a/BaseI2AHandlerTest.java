/*
 * Runs a BaseI2AHandler subclass through handle() against an Agile session that holds two parts
 * and an ECO, and checks what the handler can read. It reads the retrieved ECO, the attributes of
 * the Part class, and each affected item's description and origin datasource type. Every step is
 * appended to one list, so the expected string fixes the order of the hooks: handleEvent's notes
 * come first and reset comes last, even when no ECO is found. The last step checks that
 * getAuthentication takes its password from the DESIGNSTATE_PASSWORD property at call time, then
 * puts the old setting back.
 */
package zws.handler.i2a;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

import com.agile.api.AgileSessionFactory;
import com.agile.api.ChangeConstants;
import com.agile.api.IAgileSession;
import com.agile.api.IChange;
import com.agile.api.IItem;
import com.agile.api.ItemConstants;

import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.data.eco.ECO;
import zws.event.eco.Approved;
import zws.util.RoutedEventBase;

public class BaseI2AHandlerTest {

    /** Notes what it reads from Agile for an approved ECO. */
    static class Reading extends BaseI2AHandler {
        /**
         * One log for the whole run; the test compares the Vector's toString as a whole, so the
         * order and the spacing of entries matter.
         */
        List notes = new Vector();
        public Class getEventClass() { return Approved.class; }
        public boolean handles(RoutedEventBase ev) { return true; }
        public void preHandleEvent(RoutedEventBase ev) { }
        public void handleEvent(RoutedEventBase ev) throws Exception {
            ECO eco = retrieveECO(ev);
            notes.add("synchronized " + hasBeenSynchronized(eco));
            // hasBeenSynchronized is noted before this check, so for an unknown ECO number the
            // test expects it to answer false on the null ECO.
            if (null == eco) return;
            notes.add(agile().listAttributes("Part"));
            for (Iterator i = eco.getAffectedItems().iterator(); i.hasNext();) {
                // Each affected item is looked up again by name through agile().find, so its
                // description and origin come from Agile and not from the ECO's own item list.
                Metadata item = agile().find(((Metadata) i.next()).getName());
                notes.add(item.getName() + " " + item.get("Description") + " " + item.getOrigin().getDatasourceType());
            }
        }
        public void postHandleEvent(RoutedEventBase ev) { }
        public void reset() { notes.add("reset"); }
    }

    /**
     * The event's name is the ECO number that retrieveECO looks up.
     */
    static Approved approved(String number) {
        Approved ev = new Approved();
        ev.setName(number);
        ev.setServerName("agile-i2a-node");
        ev.setDatasourceName("agile");
        return ev;
    }

    @Test
    public void anECOsAffectedItemsAreReadFromAgile() throws Exception {
        Map login = new HashMap();
        login.put(AgileSessionFactory.USERNAME, "carol");
        login.put(AgileSessionFactory.PASSWORD, "secret");
        IAgileSession session = AgileSessionFactory.getInstance("http://localhost/Agile").createSession(login);
        IItem bolt = (IItem) session.createObject(ItemConstants.CLASS_PART, "I2A-BOLT");
        bolt.setValue("Description", "bolt");
        IItem nut = (IItem) session.createObject(ItemConstants.CLASS_PART, "I2A-NUT");
        nut.setValue("Description", "nut");
        // Only the nut has a Rev, yet the test expects listAttributes("Part") to give
        // [Description, Rev].
        nut.setValue("Rev", "B");
        IChange eco = (IChange) session.createObject(ChangeConstants.CLASS_ECO, "ECO-I2A-1");
        eco.addAffectedItem(bolt);
        eco.addAffectedItem(nut);

        Reading handler = new Reading();
        handler.handle(approved("ECO-I2A-1"));
        assertEquals("[synchronized false, [Description, Rev], I2A-BOLT bolt agile.Part, I2A-NUT nut agile.Part, reset]",
            handler.notes.toString());

        handler = new Reading();
        // This ECO number was never created, so the only notes expected are the synchronization
        // check and reset.
        handler.handle(approved("ECO-I2A-none"));
        assertEquals("[synchronized false, reset]", handler.notes.toString());

        // Keeps the global setting so it can be restored once the password check is done.
        String password = Properties.get(Names.DESIGNSTATE_PASSWORD);
        Properties.set(Names.DESIGNSTATE_PASSWORD, "from-settings");
        assertEquals("from-settings", new Reading().getAuthentication().getPassword());
        Properties.set(Names.DESIGNSTATE_PASSWORD, password);
    }
}
