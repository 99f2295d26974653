/*
 * Finds the processor service on a server through EJBLocatorBase.find. Failed creates, which find
 * wraps in NamingException, also end here, while other exceptions such as a failed cast still
 * propagate.
 */
package zws.service.processor;

import javax.naming.NamingException;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
   /**
    * A NamingException is printed and swallowed, so callers receive null and must check for it.
    */
   public static ProcessorServiceRemote findService(String serverName) {
    ProcessorServiceRemote service = null;
    try {
        ProcessorServiceRemoteLocator loc = new ProcessorServiceRemoteLocator();
        service = (ProcessorServiceRemote)find(serverName, loc);
    } catch (NamingException ne) {
        ne.printStackTrace();
    }
    return service;
   }
}
