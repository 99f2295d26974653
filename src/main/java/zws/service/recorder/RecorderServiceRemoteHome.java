/*
 * Remote home whose create returns a RecorderServiceRemote, or throws CreateException or
 * RemoteException on failure.
 */
package zws.service.recorder;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RecorderServiceRemoteHome
extends EJBHome {

	public RecorderServiceRemote create()
	throws CreateException, RemoteException;


}
