/*
 * Finds the remote test service for a named server through the inherited find.
 */
package zws.service.test;

public class EJBLocator extends zws.service.EJBLocatorBase {
	public static zws.service.test.TestServiceRemote findService( String serverName ) {
		zws.service.test.TestServiceRemote remoteProxy = null;
		try {
				TestServiceRemoteLocator tsrl = new TestServiceRemoteLocator();
				remoteProxy = (TestServiceRemote)find(serverName,tsrl);
		} catch (javax.naming.NamingException ne) {
			// Only a NamingException is caught here, so remoteProxy stays null and callers must
			// check for null.
			ne.printStackTrace();
		}
		return remoteProxy;
	}
}
