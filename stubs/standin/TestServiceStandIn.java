package standin;

import java.rmi.RemoteException;

import zws.service.test.TestServiceRemoteHome;

/**
 * Stand-in for the EJB server's test service (the bean behind zws.service.test.TestService):
 * runTest reports the test it was asked to run from its arguments (as zws.Test calls it: a URL, a
 * user and a password) and refuses a test without a URL.
 */
public class TestServiceStandIn
{
  public static final Class HOME = TestServiceRemoteHome.class;

  public TestServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public String runTest(String url, String user, String password) throws RemoteException
  {
    if (null == url || 0 == url.length()) throw new RemoteException("no test URL given to the test service of " + serverName);
    return "test of " + url + " for " + user + (null == password ? " without" : " with") + " a password, on " + serverName;
  }

  public String toString() { return "test service of " + serverName; }

  private String serverName;
}
