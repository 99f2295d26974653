/*
 * Remote home for processors; create returns ProcessorServiceRemote or throws CreateException or
 * RemoteException.
 */
package zws.service.processor;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ProcessorServiceHome extends EJBHome {
   public ProcessorServiceRemote create() throws CreateException, RemoteException;
}
