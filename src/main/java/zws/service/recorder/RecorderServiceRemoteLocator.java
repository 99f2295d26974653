/*
 * Links the recorder service to EJBLocatorBase.find. The constructor supplies
 * Names.RecorderServiceEJB, and create casts the looked-up object to RecorderServiceRemoteHome and
 * calls create.
 */
package zws.service.recorder;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the RecorderService home for EJBLocatorBase.find.
 */
public class RecorderServiceRemoteLocator extends ServiceLocator {
   public RecorderServiceRemoteLocator() {
    super(Names.RecorderServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((RecorderServiceRemoteHome)home).create();
   }
}
