package zws.service.topology;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the TopologyService home for EJBLocatorBase.find.
 */
public class TopologyServiceRemoteLocator extends ServiceLocator {
   public TopologyServiceRemoteLocator() {
    super(Names.TopologyServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((TopologyServiceRemoteHome)home).create();
   }
}
