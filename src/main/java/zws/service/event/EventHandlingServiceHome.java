/*
 * Remote home for event handling; create returns EventHandlingServiceRemote or throws
 * CreateException or RemoteException.
 */
package zws.service.event;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EventHandlingServiceHome extends EJBHome {
   public EventHandlingServiceRemote create() throws CreateException, RemoteException;
}
