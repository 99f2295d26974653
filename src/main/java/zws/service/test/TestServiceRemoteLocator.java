/*
 * Supplies the Names entry for the TestService bean and the create step that turns the located
 * home into a remote object.
 */
package zws.service.test;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the TestService home for EJBLocatorBase.find.
 */
public class TestServiceRemoteLocator extends ServiceLocator {
   public TestServiceRemoteLocator() {
    super(Names.TestServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    // The home arrives untyped; any other home type fails here with ClassCastException.
    return ((TestServiceRemoteHome)home).create();
   }
}
