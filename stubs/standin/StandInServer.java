package standin;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;

import zws.application.Names;
import zws.application.Properties;

/**
 * Stand-in for one EJB server of the given name. The service bound as "x-y-service" is the
 * class standin.XYServiceStandIn, which names its home interface in a static field HOME and has a
 * constructor taking the server's name; one instance serves each server. The home's create()
 * gives a proxy of the home's remote interface that hands each call to the method of the same
 * name and parameter types of that instance.
 */
public class StandInServer
{
  public static synchronized StandInServer get(String name)
  {
    if (!configured)
    {
      configured = true;
      configure();
    }
    StandInServer s = (StandInServer)servers.get(name);
    if (null == s) servers.put(name, s = new StandInServer(name));
    return s;
  }

  /**
   * Loads the servers' own configuration, standin.xml with its tag map standin.zws, through the
   * project's Loader.
   */
  private static void configure()
  {
    try
    {
      zws.application.Loader.load(new File(StandInServer.class.getResource("/standin.xml").toURI()),
                                  new File(StandInServer.class.getResource("/standin.zws").toURI()));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("stand-in configuration: " + e, e);
    }
  }

  private StandInServer(String name)
  {
    this.name = name;
  }

  public String getName() { return name; }

  /**
   * The folder of this server's files on this machine: "standin-" and the server's name, under the
   * temporary folder of the settings (Names.TEMP_DIR), or under java.io.tmpdir when none is set.
   */
  public File getFolder()
  {
    String temp = Properties.get(Names.TEMP_DIR);
    File folder = new File(null == temp ? System.getProperty("java.io.tmpdir") : temp, "standin-" + name);
    folder.mkdirs();
    return folder;
  }

  /**
   * The service of that JNDI name on this server, made on first use.
   */
  public synchronized Object service(String jndiName) throws NameNotFoundException
  {
    Object service = services.get(jndiName);
    if (null != service) return service;
    try
    {
      Class c = Class.forName("standin." + className(jndiName) + "StandIn");
      service = c.getConstructor(new Class[] { String.class }).newInstance(new Object[] { name });
    }
    catch (ClassNotFoundException e)
    {
      throw new NameNotFoundException(jndiName + " not bound on " + name);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(jndiName + ": " + e, e);
    }
    services.put(jndiName, service);
    return service;
  }

  /**
   * The home of the service of that JNDI name.
   */
  Object lookup(String jndiName) throws Exception
  {
    final Object service = service(jndiName);
    Class home = (Class)service.getClass().getField("HOME").get(null);
    final Class remote = home.getMethod("create", new Class[0]).getReturnType();
    return Proxy.newProxyInstance(home.getClassLoader(), new Class[] { home }, new InvocationHandler()
    {
      public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
      {
        if ("create".equals(m.getName())) return remote(remote, service);
        return objectMethod(proxy, m, args, "home of " + service);
      }
    });
  }

  static Object remote(Class remote, final Object service)
  {
    return Proxy.newProxyInstance(remote.getClassLoader(), new Class[] { remote }, new InvocationHandler()
    {
      public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
      {
        Method target;
        try
        {
          target = service.getClass().getMethod(m.getName(), m.getParameterTypes());
        }
        catch (NoSuchMethodException e)
        {
          return objectMethod(proxy, m, args, service.toString());
        }
        try
        {
          // The service gets the very argument objects the caller passed, and its result comes
          // back the same way unless the service copies it itself (some here do, with ByValue). A
          // remote EJB call serializes both, so here the caller sees a service's changes to an
          // argument, which it would not with a real server.
          return target.invoke(service, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
    });
  }

  static Object objectMethod(Object proxy, Method m, Object[] args, String text)
  {
    if ("toString".equals(m.getName())) return text;
    if ("hashCode".equals(m.getName())) return Integer.valueOf(System.identityHashCode(proxy));
    if ("equals".equals(m.getName())) return Boolean.valueOf(proxy == args[0]);
    throw new UnsupportedOperationException(m.getName() + " is not served by the stand-in " + text);
  }

  /**
   * "event-handling-service" gives "EventHandlingService".
   */
  static String className(String jndiName)
  {
    StringBuffer b = new StringBuffer();
    String[] words = jndiName.split("-");
    for (int i = 0; i < words.length; i++)
      if (words[i].length() > 0)
        b.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
    return b.toString();
  }

  public String toString() { return "stand-in server " + name; }

  private static boolean configured = false;
  private static Map servers = new HashMap();
  private String name;
  private Map services = new HashMap();
}
