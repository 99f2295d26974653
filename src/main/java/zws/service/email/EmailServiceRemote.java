/*
 * Remote bean view that joins EJBObject and Remote with the EmailService method.
 */
package zws.service.email;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface EmailServiceRemote extends EJBObject, Remote, EmailService {
}
