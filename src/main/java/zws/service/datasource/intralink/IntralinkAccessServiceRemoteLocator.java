/*
 * Links the Intralink service to EJBLocatorBase.find. The constructor supplies
 * Names.IntralinkAccessServiceEJB, and create casts the looked-up home and calls its create.
 */
package zws.service.datasource.intralink;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the IntralinkAccessService home for EJBLocatorBase.find.
 */
public class IntralinkAccessServiceRemoteLocator extends ServiceLocator {
   public IntralinkAccessServiceRemoteLocator() {
    super(Names.IntralinkAccessServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((IntralinkAccessServiceRemoteHome)home).create();
   }
}
