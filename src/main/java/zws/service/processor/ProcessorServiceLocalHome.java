/*
 * Local home interface for the processor service, with one create method that throws
 * CreateException.
 */
package zws.service.processor;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ProcessorServiceLocalHome extends EJBLocalHome {
   public ProcessorServiceLocalHome create() throws CreateException;
}
