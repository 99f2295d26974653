/*
 * Supplies the Names entry for the DataSpaceService bean and the create step that turns the
 * located home into a remote object.
 */
package zws.service.space;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the DataSpaceService home for EJBLocatorBase.find.
 */
public class DataSpaceServiceRemoteLocator extends ServiceLocator {
   public DataSpaceServiceRemoteLocator() {
    super(Names.DataSpaceServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped; any other home type fails here with ClassCastException.
    return ((DataSpaceServiceRemoteHome)home).create();
   }
}
