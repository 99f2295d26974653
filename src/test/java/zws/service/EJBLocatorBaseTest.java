/*
 * Checks EJBLocator.findService against MapContextFactory, which each test installs as the JNDI
 * initial context factory. An unbound name's NameNotFoundException reaches the caller unchanged. A
 * bound home's created service is returned, with the provider URL built from the host and the
 * server's JNDI port. A failing create surfaces as a NamingException whose root cause is the
 * original exception.
 */
package zws.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zws.Server;
import zws.application.Names;
import zws.service.document.DocumentServiceRemote;
import zws.service.document.DocumentServiceRemoteHome;
import zws.service.document.EJBLocator;

public class EJBLocatorBaseTest {
    @Before
    public void useMapContext() {
        // Every InitialContext made during a test now comes from MapContextFactory. Its bound map
        // is static, so it is cleared for each test to start empty.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MapContextFactory.class.getName());
        Server.setJndiPort("1099");
        MapContextFactory.bound.clear();
    }

    @After
    public void restore() {
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        // Removes the factory property and the port so later tests get the default naming setup.
        Server.setJndiPort(null);
    }

    /** A home whose create() returns created, or throws failure when it is set. */
    private static Object home(Object created, Exception failure) {
        return Proxy.newProxyInstance(EJBLocatorBaseTest.class.getClassLoader(),
            new Class[] { DocumentServiceRemoteHome.class }, (p, m, a) -> {
                if (null != failure) throw failure;
                return created;
            });
    }

    @Test(expected = NameNotFoundException.class)
    public void unboundNameComesThroughUnchanged() throws Exception {
        // Nothing is bound, so the lookup's NameNotFoundException is what the test expects.
        EJBLocator.findService("localhost");
    }

    @Test
    public void boundHomeGivesItsCreatedService() throws Exception {
        DocumentServiceRemote service = (DocumentServiceRemote) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { DocumentServiceRemote.class }, (p, m, a) -> null);
        // The home is bound under Names.DocumentServiceEJB, the name findService looks up.
        MapContextFactory.bound.put(Names.DocumentServiceEJB, home(service, null));

        assertSame(service, EJBLocator.findService("localhost"));
        assertEquals("jnp://localhost:1099", MapContextFactory.environment.get(Context.PROVIDER_URL));
    }

    @Test
    public void failingCreateIsWrappedWithItsCause() throws Exception {
        CreateException failure = new CreateException("no bean");
        MapContextFactory.bound.put(Names.DocumentServiceEJB, home(null, failure));
        try {
            EJBLocator.findService("localhost");
            fail();
        } catch (NamingException e) {
            // The create failure itself is kept as the root cause.
            assertSame(failure, e.getRootCause());
        }
    }
}
