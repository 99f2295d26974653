/*
 * Local home interface for the packaging service, with one create method that throws
 * CreateException.
 */
package zws.service.packaging;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface PackagingServiceLocalHome extends EJBLocalHome {
   public PackagingServiceLocalHome create() throws CreateException;
}
