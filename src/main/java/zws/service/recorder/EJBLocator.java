package zws.service.recorder;

import zws.service.EJBLocatorBase;

/**
* EJBLocator provides a direct connection to a service.
*/
public class EJBLocator
extends EJBLocatorBase {


	/**
	 * Looks up the recorder bean on the named server through the shared base locator; lookup
	 * failures surface as Exception.
	 */
	public static RecorderServiceRemote findService(String serverName)
	throws Exception {

		// get servicelocator
		RecorderServiceRemoteLocator loc = new 
			RecorderServiceRemoteLocator();

		// locate the service
		return (RecorderServiceRemote)find(serverName, loc);

	}


}
