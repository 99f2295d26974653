/*
 * Local EJB view joining EJBLocalObject with the SecureSpaceAdministration methods.
 */
package zws.service.securespace;

import javax.ejb.EJBLocalObject;

public interface SecureSpaceAdministrationLocal
	extends EJBLocalObject, SecureSpaceAdministration {

}
