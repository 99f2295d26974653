/*
 * Declares one search call taking a user domain, type, name, namespace, metadata flag, minimum
 * trust, maximum result size and Authentication, and returning a raw Collection.
 */
package zws.service.search;

import java.rmi.RemoteException;
import java.util.Collection;

import zws.security.Authentication;

public interface SearchAgentService {


	public Collection search(
		String userDomain, 
		String type, 
		String name, 
		String searchNamespace, 
		boolean searchMetadata, 
		int minTrust, 
		int maxReturnSize, 
		Authentication auth)
	throws RemoteException;


}
