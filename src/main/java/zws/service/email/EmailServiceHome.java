/*
 * Remote home for email; create returns EmailServiceRemote or throws CreateException or
 * RemoteException.
 */
package zws.service.email;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EmailServiceHome extends EJBHome {
   public EmailServiceRemote create() throws CreateException, RemoteException;
}
