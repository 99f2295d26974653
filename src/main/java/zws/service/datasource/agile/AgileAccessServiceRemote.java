/*
 * Remote EJB view: EJBObject joined with the Agile access business methods.
 */
package zws.service.datasource.agile;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface AgileAccessServiceRemote extends EJBObject, Remote, AgileAccessService {
}
