/*
 * Supplies the Names entry for the ReplicationService bean and the create step that turns the
 * located home into a remote service object.
 */
package zws.service.replication;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the ReplicationService home for EJBLocatorBase.find.
 */
public class ReplicationServiceRemoteLocator extends ServiceLocator {
   public ReplicationServiceRemoteLocator() {
    super(Names.ReplicationServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped, so a home of any other type fails here with ClassCastException.
    return ((ReplicationServiceRemoteHome)home).create();
   }
}
