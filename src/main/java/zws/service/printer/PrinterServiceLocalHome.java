/*
 * Local home interface for the printer service, with one create method that throws
 * CreateException.
 */
package zws.service.printer;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PrinterServiceLocalHome extends EJBLocalHome {
   public PrinterServiceLocalHome create() throws CreateException;
}
