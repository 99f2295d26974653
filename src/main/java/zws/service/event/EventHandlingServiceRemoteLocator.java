/*
 * Links the event handling service to EJBLocatorBase.find. The constructor supplies
 * Names.EventHandlingServiceEJB, and create casts the home to EventHandlingServiceHome and calls
 * create.
 */
package zws.service.event;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the EventHandlingService home for EJBLocatorBase.find.
 */
public class EventHandlingServiceRemoteLocator extends ServiceLocator {
   public EventHandlingServiceRemoteLocator() {
    super(Names.EventHandlingServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((EventHandlingServiceHome)home).create();
   }
}
