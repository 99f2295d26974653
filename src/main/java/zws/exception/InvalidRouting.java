package zws.exception;

import zws.Server;

/**
 * InvalidRouting is to indicate that an event could not be routed
 * to the Server in the Routing address
 */
public class InvalidRouting extends Exception {
	public InvalidRouting (String domainName, String serverName) {
		// Shows the requested domain.server beside this server's own, read from Server.
		super("Tried to route " + domainName + "." + serverName + 
			  " to " + Server.getDomainName() + "." + Server.getName());
	}

}
