/*
 * Supplies the Names entry for the ReplicationPolicyService bean and the create step that turns
 * the located home into a remote service object.
 */
package zws.service.replication.policy;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the ReplicationPolicyService home for EJBLocatorBase.find.
 */
public class ReplicationPolicyServiceRemoteLocator extends ServiceLocator {
   public ReplicationPolicyServiceRemoteLocator() {
    super(Names.ReplicationPolicyServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped, so a home of any other type fails here with ClassCastException.
    return ((ReplicationPolicyServiceRemoteHome)home).create();
   }
}
