/*
 * Remote EJB view joining EJBObject and Remote with SearchAgentService methods.
 */
package zws.service.search;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface SearchAgentServiceRemote
extends EJBObject, Remote, SearchAgentService {

}
