/*
 * Local home whose create returns the local email view, or throws CreateException.
 */
package zws.service.email;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EmailServiceLocalHome extends EJBLocalHome {
   public EmailServiceLocal create() throws CreateException;
}
