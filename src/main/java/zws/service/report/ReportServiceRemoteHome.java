/*
 * Remote home whose create returns a ReportServiceRemote, or throws CreateException or
 * RemoteException on failure.
 */
package zws.service.report;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ReportServiceRemoteHome
extends EJBHome {

	public ReportServiceRemote create()
	throws CreateException, RemoteException;

}
