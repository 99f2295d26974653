/*
 * Supplies the Names entry for the SearchAgentService bean and the create step that turns the
 * located home into a remote object.
 */
package zws.service.search;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the SearchAgentService home for EJBLocatorBase.find.
 */
public class SearchAgentServiceRemoteLocator extends ServiceLocator {
   public SearchAgentServiceRemoteLocator() {
    super(Names.SearchAgentServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped; any other home type fails here with ClassCastException.
    return ((SearchAgentServiceRemoteHome)home).create();
   }
}
