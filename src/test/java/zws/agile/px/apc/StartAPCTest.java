/*
 * Checks that StartAPC sends the part number and the session user to the APC service and turns the
 * reply into an ActionResult. An APCServiceStandIn HTTP server is started before the tests on the
 * port of the PX_APC_SERVICE_URL property, and stopped after them.
 */
package zws.agile.px.apc;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.agile.api.AgileSessionFactory;
import com.agile.api.IAgileSession;
import com.agile.api.ItemConstants;
import com.agile.px.ActionResult;
import com.sun.net.httpserver.HttpServer;

import standin.APCServiceStandIn;
import zws.agile.px.pxActionBase;
import zws.application.Properties;

public class StartAPCTest {

    static HttpServer apc;

    @BeforeClass
    public static void startAPCService() throws Exception {
        apc = APCServiceStandIn.start(new URL(Properties.get(pxActionBase.PX_APC_SERVICE_URL)).getPort());
    }

    @AfterClass
    public static void stopAPCService() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        apc.stop(0);
    }

    @Test
    public void thePartNumberAndTheUserGoToTheAPCService() throws Exception {
        Map login = new HashMap();
        login.put(AgileSessionFactory.USERNAME, "alice");
        login.put(AgileSessionFactory.PASSWORD, "secret");
        IAgileSession session = AgileSessionFactory.getInstance("http://localhost/Agile").createSession(login);
        // The part number contains a space and an ampersand; the expected argument shows it
        // reaches the service unchanged.
        session.createObject(ItemConstants.CLASS_PART, "APC-1 &2");

        ActionResult result = new StartAPC().doAction(session, null, session.getObject(ItemConstants.CLASS_PART, "APC-1 &2"));
        assertEquals(0, result.getType());
        assertEquals("APC started for APC-1 &2 by alice", result.getArgument());

        // APC-none was never created, and the action reports type -1 for it.
        result = new StartAPC().doAction(session, null, session.getObject(ItemConstants.CLASS_PART, "APC-none"));
        assertEquals(-1, result.getType());
    }
}
