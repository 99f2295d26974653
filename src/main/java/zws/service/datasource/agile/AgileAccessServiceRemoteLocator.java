/*
 * Links the Agile service to EJBLocatorBase.find. The constructor supplies
 * Names.AgileAccessServiceEJB, and create casts the looked-up home and calls its create.
 */
package zws.service.datasource.agile;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the AgileAccessService home for EJBLocatorBase.find.
 */
public class AgileAccessServiceRemoteLocator extends ServiceLocator {
   public AgileAccessServiceRemoteLocator() {
    super(Names.AgileAccessServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((AgileAccessServiceRemoteHome)home).create();
   }
}
