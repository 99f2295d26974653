/*
 * Describes a named network node: its number, realm, type, address (IP, host, port, domain),
 * connectivity type, status, location and contact details, plus two property sets (JNDI settings
 * and general node properties) and an XML rendering. Status and contact name are the only plain
 * values it lets callers change. Properties are added as key and value string pairs.
 */
package zws.topology;

import java.util.Properties;

import zws.util.Named;
import zws.util.StringPair;

public interface Node extends Named
{
	/**
	 * Interface fields are implicitly static and final: ON_LINE and OFF_LINE are status values,
	 * WAN and INTERNET are connectivity types.
	 */
	public static String ON_LINE = "on line";
	public static String OFF_LINE = "off line";
	public static String WAN = "WAN";
	public static String INTERNET = "Internet";


	public abstract long getNumber();

	public abstract String getRealm();

	public abstract String getAlias();

	public abstract String getType();

	public abstract String getIPAddress();

	public abstract String getHostName();

	public abstract long getPort();

	public abstract String getDomainName();

	public abstract String getConnectivityType();

	public abstract String getStatus();

	public abstract void setStatus(String value);

	public abstract String getCountry();

	public abstract String getState();

	public abstract String getCity();

	public abstract String getLocation();

	public abstract String getDescription();

	public abstract String getContactName();

	public abstract void setContactName(String value);

	public abstract String getContactEmail();

	public abstract String getContactNumber();


	public abstract Properties getJNDIProperties();

	public abstract Properties getNodeProperties();

	public abstract String getNodeProperty(String property);

	public abstract void setJNDIProperty(StringPair pair);

	public abstract void setProperty(StringPair pair);

	public abstract String toXML();
};
