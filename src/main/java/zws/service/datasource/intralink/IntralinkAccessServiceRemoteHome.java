/*
 * The EJB home that EJBLocatorBase finds by JNDI name; IntralinkAccessServiceRemoteLocator calls
 * its create on each lookup.
 */
package zws.service.datasource.intralink;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home whose create() hands out the RMI view.
 */
public interface IntralinkAccessServiceRemoteHome extends EJBHome {
   public IntralinkAccessServiceRemote create() throws CreateException, RemoteException;
}
