/*
 * Provides contexts whose lookup returns the object bound in a shared static map under the name's
 * text. When nothing is bound there, lookup throws NameNotFoundException, and every other Context
 * method returns null. Each getInitialContext call stores the environment it was given, so tests
 * can check what the caller passed.
 */
package zws.service;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

/**
 * Test-only naming provider: a context that answers lookups from a map, and remembers the
 * environment it was opened with.
 */
public class MapContextFactory implements InitialContextFactory {
    /**
     * Static and shared by every context made, so its entries outlive a test unless the test
     * clears them.
     */
    public static final Map bound = new HashMap();
    /**
     * Holds only the environment of the latest context; it is null until the first context is
     * made.
     */
    public static Hashtable environment = null;

    public Context getInitialContext(Hashtable env) {
        environment = env;
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
            (proxy, method, args) -> {
                if (!method.getName().equals("lookup")) return null;
                Object o = bound.get(args[0].toString());
                // The exception carries the name that was asked for.
                if (null == o) throw new NameNotFoundException(args[0].toString());
                return o;
            });
    }
}
