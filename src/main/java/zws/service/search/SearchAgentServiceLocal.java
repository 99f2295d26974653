/*
 * Local EJB view joining EJBLocalObject with the SearchAgentService methods.
 */
package zws.service.search;

import javax.ejb.EJBLocalObject;

public interface SearchAgentServiceLocal
extends EJBLocalObject, SearchAgentService {

}
