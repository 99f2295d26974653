package zws.service.search;

import zws.service.EJBLocatorBase;

/**
* EJBLocator provides a direct connection to a service.
*/
public class EJBLocator
extends EJBLocatorBase {


	/**
	 * Looks up the search agent bean on the named server; lookup failures surface as Exception.
	 */
	public static SearchAgentServiceRemote findService(String serverName)
	throws Exception {

		// get servicelocator
		SearchAgentServiceRemoteLocator loc = new 
			SearchAgentServiceRemoteLocator();

		// locate the service
		return (SearchAgentServiceRemote)find(serverName, loc);
	}
}
