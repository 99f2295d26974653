/*
 * Supplies the Names entry for the SynchronizationService bean and the create step that turns the
 * located home into a remote service object.
 */
package zws.service.synchronization;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the SynchronizationService home for EJBLocatorBase.find.
 */
public class SynchronizationServiceRemoteLocator extends ServiceLocator {
   public SynchronizationServiceRemoteLocator() {
    super(Names.SynchronizationServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped, so a home of any other type fails here with ClassCastException.
    return ((SynchronizationServiceRemoteHome)home).create();
   }
}
