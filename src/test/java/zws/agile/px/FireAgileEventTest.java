/*
 * Checks that the FireAgileEvent action sends an ECO status change to a handler registered on the
 * central server. Before each test, the central server property is pointed at NODE and a Recording
 * handler is registered there. Afterwards the handler is unregistered and the property restored.
 * The test creates an Agile session and an ECO, runs the action, then polls until the handler has
 * seen the event.
 */
package zws.agile.px;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.agile.api.AgileSessionFactory;
import com.agile.api.ChangeConstants;
import com.agile.api.IAgileSession;
import com.agile.px.ActionResult;

import zws.EventHandlingClient;
import zws.application.Names;
import zws.application.Properties;
import zws.event.eco.StatusChanged;
import zws.handler.HandlerBase;
import zws.util.RoutedEventBase;

public class FireAgileEventTest {

    static final String NODE = "agile-px-node";

    /** Notes name and datasource of each event it handles. */
    static class Recording extends HandlerBase {
        /**
         * Static, so the test reads it through the class rather than the instance.
         */
        static List handled = new Vector();
        public Class getEventClass() { return StatusChanged.class; }
        /**
         * Accepts every event of its class, so any StatusChanged routed to NODE is recorded.
         */
        public boolean handles(RoutedEventBase event) { return true; }
        public void handle(RoutedEventBase event) { handled.add(event.getName() + " in " + event.getDatasourceName()); }
    }

    String centralServer;
    Recording handler = new Recording();

    @Before
    public void useOwnCentralServer() throws Exception {
        centralServer = Properties.get(Names.CENTRAL_SERVER);
        Properties.set(Names.CENTRAL_SERVER, NODE);
        EventHandlingClient.getClient(NODE).register(handler);
    }

    @After
    public void restore() throws Exception {
        EventHandlingClient.getClient(NODE).unregister(handler);
        Properties.set(Names.CENTRAL_SERVER, centralServer);
    }

    @Test
    public void theAffectedObjectReachesARegisteredHandler() throws Exception {
        Map login = new HashMap();
        login.put(AgileSessionFactory.USERNAME, "bob");
        login.put(AgileSessionFactory.PASSWORD, "secret");
        IAgileSession session = AgileSessionFactory.getInstance("http://localhost/Agile").createSession(login);

        ActionResult result = new FireAgileEvent().doAction(session, null, session.createObject(ChangeConstants.CLASS_ECO, "ECO-PX-1"));
        assertEquals(0, result.getType());
        // Type 0 is expected for a fired event, and the argument names the event type and the ECO
        // number.
        assertEquals("fired event.eco.status-changed ECO-PX-1", result.getArgument());
        // Polls every 10 ms for up to 500 rounds, about 5 seconds, because the handler may run
        // after doAction returns.
        for (int i = 0; i < 500 && Recording.handled.isEmpty(); i++) Thread.sleep(10);
        // The event carries the ECO number as its name and agile as its datasource.
        assertEquals("[ECO-PX-1 in agile]", Recording.handled.toString());

        // With no affected object, the action returns type -1 instead of throwing.
        assertEquals(-1, new FireAgileEvent().doAction(session, null, null).getType());
    }
}
