package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the EJB server's naming service (the jnp:// naming factory). The provider URL's
 * host names the stand-in server; lookup gives the home of one of its services, and close does
 * nothing. Nothing else of a naming context is served.
 */
public class NamingContextFactory implements InitialContextFactory
{
  public Context getInitialContext(Hashtable env) throws NamingException
  {
    // Any host other than an empty one or "null" gets a server of that name, made right here, and
    // the port is ignored: nothing is contacted, so an unreachable URL does not fail the way it
    // would with a real naming provider.
    final StandInServer server = StandInServer.get(host((String)env.get(Context.PROVIDER_URL)));
    return (Context)Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
        {
          if ("lookup".equals(m.getName())) return server.lookup(args[0].toString());
          if ("close".equals(m.getName())) return null;
          if ("toString".equals(m.getName())) return "naming context of " + server.getName();
          throw new OperationNotSupportedException(m.getName());
        }
      });
  }

  /**
   * "jnp://host:1099" gives "host". No server answers a URL without a host, such as the
   * "jnp://null:1099" of a server name that was never set.
   */
  static String host(String url) throws NamingException
  {
    if (null == url) throw new NamingException("no " + Context.PROVIDER_URL);
    String h = url.substring(url.indexOf("//") + 2);
    h = (h.indexOf(':') < 0) ? h : h.substring(0, h.indexOf(':'));
    if (0 == h.length() || "null".equals(h)) throw new CommunicationException("no server at " + url);
    return h;
  }
}
