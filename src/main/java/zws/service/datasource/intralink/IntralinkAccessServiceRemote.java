/*
 * Remote EJB view: EJBObject joined with the Intralink access service contract.
 */
package zws.service.datasource.intralink;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface IntralinkAccessServiceRemote extends EJBObject, Remote, IntralinkAccessService {
}
