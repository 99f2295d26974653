/*
 * Holds the lookup shared by every service's EJBLocator. A ServiceLocator supplies the JNDI name
 * and the home's create, and find builds a fresh InitialContext on each call, pointed at the named
 * server's JNDI port.
 */
package zws.service;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import zws.Server;

/**
 * Base of every zws.service.*.EJBLocator. Each find looks the home up again on the named server;
 * nothing is cached. The naming factory comes from the JNDI environment (jndi.properties or the
 * system property), only the provider URL is set here.
 */
public abstract class EJBLocatorBase {
   /**
    * Looks up the locator's home on serverName and returns the remote object from its create().
    * A name that is not bound raises NameNotFoundException unchanged; a failing create() is
    * wrapped in a NamingException with the failure as root cause.
    */
   protected static Object find(String serverName, ServiceLocator loc) throws NamingException {
    Hashtable env = new Hashtable();
    env.put(Context.PROVIDER_URL, "jnp://" + serverName + ":" + Server.getJndiPort());
    InitialContext ctx = new InitialContext(env);
    try {
        return loc.create(ctx.lookup(loc.getJndiName()));
    } catch (CreateException e) {
        throw wrap(e);
    } catch (RemoteException e) {
        throw wrap(e);
    } finally {
        // Closing in finally releases the context whether the lookup, create or wrapping failed.
        ctx.close();
    }
   }

   private static NamingException wrap(Exception e) {
    // Only the message is copied; getRootCause gives callers the original CreateException or
    // RemoteException.
    NamingException ne = new NamingException(e.getMessage());
    ne.setRootCause(e);
    return ne;
   }
}
