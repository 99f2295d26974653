package zws.event.custom.cisco;

import zws.util.RoutedEventBase;

/**
 * All custom events of this package should be a sub-class of CustomCiscoEventBase so
 * that any event logic that is being used in all of these custom events 
 * can be placed here 
 */
public class CustomCiscoEventBase extends RoutedEventBase {
	/**
	 * Method to retrieve the name of action associated with this event
	 * @return action name as defined in the event text by the client
	 */
	public String getAction() {
		// Read with getString, while the other getters cast the raw value, which throws
		// ClassCastException if a non-String was stored under the key.
		return getString(ACTION);
	}
	
	/**
	 * Method to set the Action that must be performed for this event
	 * @param actionName name of the action that must be performed
	 */
	public void setAction(String actionName) {
		set(ACTION,actionName);
	}
	
	/**
	 * Method to retrieve the Agile Domain Name
	 * @return domain name where the action should be performed
	 */
	public String getAgileDomainName() {
		// The cast fails with ClassCastException if anything but a String was set under
		// "agile-domain".
		return (String) get(AGILE_DOMAIN_NAME);
	}
	
	/**
	 * Method to set the Agile Domain Name
	 * @param domainName name of domain on which the action should be performed
	 */
	public void setAgileDomainName(String domainName) {
		set(AGILE_DOMAIN_NAME, domainName);
	}
	
	/**
	 * Method to get the Agile Server Node name
	 * @return name of the server node where the action should be performed
	 */
	public String getAgileServerName() {
		// Uses the same "agile-server" key that setAgileServerName writes.
		return (String) get(AGILE_SERVER_NODE);
	}
	
	/**
	 * Method to set the name of Agile server 
	 * @param serverName name of the server on which the action should be performed
	 */
	public void setAgileServerName(String serverName) {
		set (AGILE_SERVER_NODE, serverName);
	}
	
	/**
	 * Method to set the Agile DataSource name 
	 * @param datasourceName name of the datasource on which the action should be performed
	 */
	public void setAgileDatasourceName(String datasourceName) {
		set(AGILE_DATASOURCE_NAME, datasourceName);
	}
	
	/**
	 * Method to retrieve the Agile DataSource name
	 * @return datasource name on which this action should be performed
	 */
	public String getAgileDatasourceName() {
		return (String)get(AGILE_DATASOURCE_NAME);
	}
	/**
	 *  where should the given action be applied - domain, server, or datasource itself
	 */
	private static String ACTION = "action";
	/**
	 * Property keys shared by every subclass; a getter and its setter must use the same key or the
	 * value is never found.
	 */
	public static String AGILE_DOMAIN_NAME = "agile-domain";
	public static String AGILE_SERVER_NODE = "agile-server";
	public static String AGILE_DATASOURCE_TYPE = "agile-datasource";
	public static String AGILE_DATASOURCE_NAME = "agile-datasource-name";
}
