/*
 * Local EJB view joining EJBLocalObject with the ReportService methods.
 */
package zws.service.report;

import javax.ejb.EJBLocalObject;

public interface ReportServiceLocal
extends EJBLocalObject, ReportService {

}
