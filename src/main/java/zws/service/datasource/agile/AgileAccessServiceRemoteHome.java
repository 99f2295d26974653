/*
 * The EJB home that EJBLocatorBase finds by JNDI name; AgileAccessServiceRemoteLocator calls its
 * create on each lookup.
 */
package zws.service.datasource.agile;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home whose create() hands out the RMI view.
 */
public interface AgileAccessServiceRemoteHome extends EJBHome {
   public AgileAccessServiceRemote create() throws CreateException, RemoteException;
}
