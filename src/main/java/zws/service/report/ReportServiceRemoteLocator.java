/*
 * Supplies the Names entry for the ReportService bean and the create step that turns the located
 * home into a remote object.
 */
package zws.service.report;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the ReportService home for EJBLocatorBase.find.
 */
public class ReportServiceRemoteLocator extends ServiceLocator {
   public ReportServiceRemoteLocator() {
    super(Names.ReportServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped; any other home type fails here with ClassCastException.
    return ((ReportServiceRemoteHome)home).create();
   }
}
