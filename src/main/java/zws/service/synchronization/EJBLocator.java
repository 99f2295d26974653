/*
 * Finds the remote synchronization service for a named server through the inherited find with a
 * remote locator, letting any exception reach the caller.
 */
package zws.service.synchronization;

public class EJBLocator extends zws.service.EJBLocatorBase {
	public static SynchronizationServiceRemote findService( String serverName )
		throws Exception {
			
		SynchronizationServiceRemoteLocator sl = 
			new SynchronizationServiceRemoteLocator();
		return (SynchronizationServiceRemote)find(serverName,sl);
	}
}
