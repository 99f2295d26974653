/*
 * Local bean view that joins EJBLocalObject with the EmailService send method.
 */
package zws.service.email;

import javax.ejb.EJBLocalObject;

public interface EmailServiceLocal extends EJBLocalObject, EmailService {
   
}
