/*
 * Local EJB view joining EJBLocalObject with the SecureSpaceRegistration methods.
 */
package zws.service.securespace;

import javax.ejb.EJBLocalObject;

public interface SecureSpaceRegistrationLocal
	extends EJBLocalObject, SecureSpaceRegistration {

}
