/*
 * Remote home for printing; create returns PrinterServiceRemote or throws CreateException or
 * RemoteException.
 */
package zws.service.printer;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PrinterServiceRemoteHome extends EJBHome {
   public PrinterServiceRemote create() throws CreateException, RemoteException;
}
