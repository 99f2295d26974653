/*
 * Links the packaging service to EJBLocatorBase.find. The constructor supplies
 * Names.PackagingServiceEJB, and create casts the looked-up object to PackagingServiceRemoteHome
 * and calls create.
 */
package zws.service.packaging;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the PackagingService home for EJBLocatorBase.find.
 */
public class PackagingServiceRemoteLocator extends ServiceLocator {
   public PackagingServiceRemoteLocator() {
    super(Names.PackagingServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((PackagingServiceRemoteHome)home).create();
   }
}
