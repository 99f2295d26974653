/*
 * Serializable lookup of reports, one by name through getReport or all through getReports as a raw
 * Collection.
 */
package zws.service.report;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.report.Report;

public interface ReportService
extends Serializable {

	public Report getReport(String name)
	throws RemoteException;


	public Collection getReports()
	throws RemoteException;

}
