/*
 * Holds one node's identity, address, location, contact details and two property sets, and
 * implements Node as a serializable value. Fields start at defaults (port 1099, status on line,
 * connectivity WAN, number -1). They are filled through a constructor, through setters, or all at
 * once by initialize from the running Server. getJNDIProperties builds naming settings on demand,
 * from a per-node classpath file or from defaults made of the IP address and port, and may change
 * the port to match the provider URL it finds. toXML, which toString also uses, renders a one-line
 * node element.
 */
package zws.topology;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import zws.Server;
import zws.application.Names;
import zws.util.PrintUtil;
import zws.util.StringPair;

public class NodeBase implements Node,  Serializable
{
	public NodeBase()
	{
	}

	/**
	 * Trims surrounding spaces from ip; a null ip throws NullPointerException here.
	 */
	public NodeBase(long node, String ip)
	{
		nodeNumber = node;
		ipAddress = ip.trim();
	}

	public NodeBase(long node, String ip, long namingServicePort)
	{
		nodeNumber = node;
		ipAddress = ip.trim();
		port = namingServicePort;
	}

	/**
	 * Unlike the other address constructors, keeps ip exactly as given and leaves the number at
	 * -1.
	 */
	public NodeBase(String ip, long namingServicePort)
	{
		port = namingServicePort;
		ipAddress = ip;
	}

	/**
	 * Copies number, alias, realm, type, address, location and contact fields from Server; status,
	 * connectivity type and the property sets keep their values.
	 */
	public void initialize()
	{
		nodeNumber = Server.getNodeNumber();
		alias = Server.getAlias();
		realm = Server.getRealm();
		ipAddress = Server.getIPAddress();
		hostName = Server.getHostName();
		domainName = Server.getFQDN();
		city = Server.getCity();
		state = Server.getState();
		country = Server.getCountry();
		location = Server.getLocation();
		description = Server.getDescription();
		contactName = Server.getContactName();
		contactEmail = Server.getContactEmail();
		contactNumber = Server.getContactNumber();
		nodeType = Server.getNodeType();
		port = Long.valueOf( Server.getJndiPort() );
	}


	public long getNumber() { return nodeNumber; }
	public String getRealm() { return realm; }
	public String getType() { return nodeType; }

	/**
	 * The name is the alias, so the two always match.
	 */
	public String getName() { return alias; }
	public String getAlias() { return alias; }

	public String getIPAddress() { return ipAddress; }

	public String getHostName() { return hostName; }

	public String getDomainName() { return domainName; }

	public String getConnectivityType() { return connectivityType; }
	/**
	 * Matches case-insensitively and stores the canonical constant, so "internet" becomes
	 * "Internet". Any other value, null included, stores null and drops the WAN default.
	 */
	public void setConnectivityType(String type)
	{
		String value = null;
		     if( WAN.equalsIgnoreCase(type) )      value = WAN;
		else if( INTERNET.equalsIgnoreCase(type) ) value = INTERNET;
		connectivityType = value;
	}


	/**
	 * Wraps the given set as defaults of a fresh Properties rather than copying its entries.
	 * getProperty still sees them, but isEmpty stays true until an entry is set directly, so the
	 * classpath file is still looked for on the next getJNDIProperties.
	 */
	public void setJNDIProperties(Properties properties) { jndiProperties = new Properties(properties); }
	/**
	 * Key is the pair's first string, value its second; both land in the same object that
	 * getJNDIProperties returns.
	 */
	public void setJNDIProperty(StringPair pair) { jndiProperties.setProperty(pair.getString0(), pair.getString1() ); }


	public void setProperty(StringPair pair) { nodeProperties.setProperty(pair.getString0(), pair.getString1() ); }
	public void set(String property, String value) { nodeProperties.put(property, value); }

	public String getStatus() { return status; }
	public void setStatus(String value) { status = value; }

	public String getCountry() { return country; }
	public String getState() { return state; }
	public String getCity() { return city; }
	public String getLocation() { return location; }
	public String getDescription() { return description; }
	public void setDescription(String value) { description = value; }

	public String getContactName() { return contactName; }
	public void setContactName(String value) { contactName = value; }

	public String getContactEmail() { return contactEmail; }
	public void setContactEmail(String value) { contactEmail = value; }

	public String getContactNumber() { return contactNumber; }
	public void setContactNumber(String value) { contactNumber = value; }

	public long getPort() { return port; }
	public void setPort(long value) { port = value; }

	public void setNumber(long value) { nodeNumber = value; }
	public void setHostName(String value) { hostName = value; }
	public void setIPAddress(String value) { ipAddress = value; }


	/**
	 * Builds the settings if needed, prints them, and returns the live object, so a caller's
	 * changes persist in this node.
	 */
	public Properties getJNDIProperties()
	{
		constructJNDIProperties();
		PrintUtil.print( jndiProperties );
		return jndiProperties;
	}

	private void constructJNDIProperties()
	{
		if( jndiProperties.isEmpty() )
		{
			try
			{
				// Per-node resource name: node 3 gives /zws-node-3-jndi.properties, and an
				// unnumbered node looks for /zws-node--1-jndi.properties.
				String filename = "/zws-node-"+getNumber()+"-jndi.properties";
				InputStream in = getClass().getResourceAsStream(filename);
				jndiProperties.load(in);
				in.close();
			}
			catch(Exception e)
			{
				// Reached when the resource is absent (load then fails on a null stream) or
				// unreadable; each key is filled only if still missing.
				if( null == jndiProperties.getProperty("java.naming.factory.initial"))
					jndiProperties.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");

				if( null == jndiProperties.getProperty("java.naming.factory.url.pkgs"))
					jndiProperties.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");

				if( null == jndiProperties.getProperty("java.naming.provider.url"))
					jndiProperties.setProperty("java.naming.provider.url", "jnp://"+ipAddress+":"+port);
			}
		}

		//verify default is listed
		if( null == jndiProperties.getProperty("java.naming.factory.initial"))
			jndiProperties.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");

		if( null == jndiProperties.getProperty("java.naming.factory.url.pkgs"))
			jndiProperties.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");

		if( null == jndiProperties.getProperty("java.naming.provider.url"))
			jndiProperties.setProperty("java.naming.provider.url", "jnp://"+ipAddress+":"+port);

		//port number different, without a port match, things do not work
		String url = jndiProperties.getProperty("java.naming.provider.url");
		String tPort = null;
		if( null != url )
		{
			if( null != url ) url = url.substring( url.indexOf(':') + 1 );
			if( null != url ) tPort = url.substring( url.indexOf(':') + 1 );
		}
		// The URL port wins over the port field, compared as decimal text. A URL without a plain
		// port leaves the field as it is.
		if( null != tPort && tPort.matches("\\d+") && ! tPort.equals(""+getPort())  )
			setPort( Long.valueOf(tPort) );
	}



	public Properties getNodeProperties() { return nodeProperties; }
	public String getNodeProperty(String key) { return nodeProperties.getProperty(key); }


	public String toString()
	{
		return toXML();
	}


	/**
	 * Values go in as they stand: status and port come straight from the fields, a null field
	 * prints as null, and name repeats the alias.
	 */
	public String toXML()
	{
		StringBuffer xmlStringBuffer = new StringBuffer();
		xmlStringBuffer.append( "<node");
		xmlStringBuffer.append( " number=\""+    getNumber()   +"\"");
		xmlStringBuffer.append( " name=\""+    getName()     +"\"");
		xmlStringBuffer.append( " alias=\""+    getAlias()     +"\"");
		xmlStringBuffer.append( " status=\""+   status         +"\"");
		xmlStringBuffer.append( " host-name=\""+ getHostName() +"\"");
		xmlStringBuffer.append( " ip=\""+    getIPAddress()+"\"");
		xmlStringBuffer.append( " port=\""+      port          +"\"");
		xmlStringBuffer.append( " connectivity-type=\""+    connectivityType+"\"");
		xmlStringBuffer.append( "/>"+ Names.NEW_LINE );
		return xmlStringBuffer.toString();
	}


	private String connectivityType = WAN;         //External if an Internet based comm sub-system

	/**
	 * Replaced by initialize, setPort, a constructor, or the port read from the provider URL.
	 */
	private long   port   = 1099;          //Should be changed to match the naming server
	private String status = ON_LINE;
	private Properties   jndiProperties = new Properties();
	private Properties   nodeProperties = new Properties();

	private String alias        = null;
	/**
	 * -1 marks an unnumbered node and shows up in the JNDI resource file name.
	 */
	private long    nodeNumber  = -1;
	private String nodeType     = null;
	private String realm        = null;
	private String ipAddress    = null;
	private String hostName     = null;
	private String domainName   = null;
	private String city         = null;
	private String state        = null;
	private String country      = null;
	private String location     = null;
	private String description  = null;
	private String contactName  = null;
	private String contactEmail = null;
	private String contactNumber= null;
};
