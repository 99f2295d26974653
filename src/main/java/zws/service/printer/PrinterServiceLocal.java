/*
 * Local bean view that joins EJBLocalObject with the PrinterService methods.
 */
package zws.service.printer;

import javax.ejb.EJBLocalObject;

public interface PrinterServiceLocal extends EJBLocalObject, PrinterService {
}
