/*
 * Links the printer service to EJBLocatorBase.find. The constructor supplies
 * Names.PrinterServiceEJB, and create casts the looked-up object to PrinterServiceRemoteHome and
 * calls create.
 */
package zws.service.printer;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the PrinterService home for EJBLocatorBase.find.
 */
public class PrinterServiceRemoteLocator extends ServiceLocator {
   public PrinterServiceRemoteLocator() {
    super(Names.PrinterServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((PrinterServiceRemoteHome)home).create();
   }
}
