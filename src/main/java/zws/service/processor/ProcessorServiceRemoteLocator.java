/*
 * Links the processor service to EJBLocatorBase.find. The constructor supplies
 * Names.ProcessorServiceEJB, and create casts the looked-up object to ProcessorServiceHome and
 * calls create.
 */
package zws.service.processor;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the ProcessorService home for EJBLocatorBase.find.
 */
public class ProcessorServiceRemoteLocator extends ServiceLocator {
   public ProcessorServiceRemoteLocator() {
    super(Names.ProcessorServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((ProcessorServiceHome)home).create();
   }
}
