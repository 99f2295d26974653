/*
 * Finds the remote email service on a named server by passing a new locator to the inherited find.
 */
package zws.service.email;

import javax.naming.NamingException;

import zws.service.EJBLocatorBase;

public class EJBLocator extends EJBLocatorBase {
   public static EmailServiceRemote findService(String serverName) {
    EmailServiceRemote service = null;
    try {
        EmailServiceRemoteLocator loc = new EmailServiceRemoteLocator();
        service = (EmailServiceRemote)find(serverName, loc);
    } catch (NamingException ne) {
        ne.printStackTrace();
    }
    return service;
   }
}
