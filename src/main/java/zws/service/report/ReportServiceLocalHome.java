/*
 * Local home whose create returns a ReportServiceLocal and declares both CreateException and
 * RemoteException.
 */
package zws.service.report;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ReportServiceLocalHome
extends EJBLocalHome {


	public ReportServiceLocal create()
	throws CreateException, RemoteException;

}
