/*
 * Remote bean view that joins EJBObject and Remote with the PrinterService methods.
 */
package zws.service.printer;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface PrinterServiceRemote extends EJBObject, Remote, PrinterService {
}
