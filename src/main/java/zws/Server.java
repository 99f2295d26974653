/*
 * Exposes this node's identity and settings as static accessors, most of which read a value from
 * Properties once and keep it in a static field. A null field means not yet loaded, so an absent
 * setting is looked up again on every call, while a loaded value is kept for the life of the
 * class. Network facts chain: the host name is resolved from the IP address and the domain from
 * the host name. It also builds unique IDs and the sorted server list that ReplicationClient
 * offers for selection.
 */
package zws;

import java.net.UnknownHostException;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

import zws.application.Names;
import zws.application.Properties;
import zws.topology.Node;
import zws.topology.NodeBase;
import zws.util.IPUtil;
import zws.util.comparator.AlphaNumericComparator;

public class Server
{
    public static
    Node getServerNode()
    {
        if ( null == serverNode )
        {
            // Created and initialized on the first call only; later calls return the same node.
            serverNode = new NodeBase();
            serverNode.initialize();
        }
        
        return serverNode;
    }
    
    public static
    String getDomainName()
    {
        if ( null == domain )
        {
            domain = Properties.get(Names.DOMAIN_NAME);
        }
        
        return domain;
    }
    
    public static
    String getNode()
    {
        // Example: node number 3 gives "DesignState-node-3"; an unreadable number leaves -1 and
        // gives "DesignState-node--1".
        return new StringBuffer().append("DesignState-node-")
                                 .append(getNodeNumber())
                                 .toString();
    }
    
    public static
    String getName()
    {
        if ( null == name )
        {
            name = Properties.get(Names.SERVER_NAME);
        }
        
        return name;
    }
    
    public static
    String getRealm()
    {
        if ( null == realm )
        {
            realm = Properties.get(Names.REALM);
        }
        
        return realm;
    }
    
    public static
    String getNodeType()
    {
        if ( null == nodeType )
        {
            nodeType = Properties.get(Names.NODE_TYPE);
        }
        
        return nodeType;
    }
    
    public static
    int getNodeNumber()
    {
        try
        {
            // -1 marks not yet parsed; a missing or non-numeric property throws
            // NumberFormatException, which leaves -1 so parsing is tried again on the next call.
            if ( -1 == nodeNumber )
            {
                nodeNumber = Integer.valueOf(Properties.get(Names.NODE_NUMBER)).intValue();
            }
        }
        catch ( final NumberFormatException e )
        {
            /*
             * Wrong format, user error...
             */
        }
        
        return nodeNumber;
    }
    
    public static
    String getAlias()
    {
        if ( null == alias )
        {
            alias = Properties.get(Names.NODE_ALIAS);
        }
        
        return alias;
    }
    
    public static
    boolean debugMode()
    {
        // Returns a constant true, so productionMode() is always false.
        return true;
    }
    
    public static
    boolean productionMode()
    {
        return ( ! debugMode() );
    }
    
    public static
    synchronized String generateUniqueID()
    {
        // Synchronized on the class so two threads cannot take the same counter value. The ID
        // joins the name field, the time in milliseconds and the counter: with name "srv" and time
        // 1000 the first call gives "srv10009223372036854775807", and the next in that millisecond
        // ends in ...806. The field is read directly, so before getName() has loaded it the prefix
        // is the text "null".
        final StringBuffer b = new StringBuffer();

        return b.append(name)
                .append(System.currentTimeMillis())
                .append(autoDecrement())
                .toString();
    }

    /**
     * Counts down from Long.MAX_VALUE, one step per generated ID.
     */
    private static long autoDec = Long.MAX_VALUE;

    private static
    long autoDecrement()
    {
        // Returns the current value, then lowers it.
        return autoDec--;
    }

	public static 
	String getIPAddress() 
	{
		// A failed lookup leaves the field null, so resolution is tried again on the next call.
		if ( null == ipAddress )
		{
			try
			{
				ipAddress = IPUtil.getIPAddress();
			}
			catch ( final UnknownHostException e )
			{
				e.printStackTrace();
			}
		}
		return ipAddress;
	}

    public static
    String getJndiPort()
    {
        // Settled once: a value from setJndiPort, else the property, else the default below.
        if ( null == jndiPort )
        {
            jndiPort = Properties.get(Names.JNDI_PORT);
        }
        
        if ( null == jndiPort )
        {
            jndiPort = "1099";	/* default port when none is configured */
        }
        
        return jndiPort;
    }

    public static
    void setJndiPort( final String port )
    {
        jndiPort = port;
    }
    
    public static 
    String getHostName() 
    {
        if ( null == hostName )
        {
            try
            {
                // Resolved from getIPAddress(), and getFQDN() is in turn resolved from this value;
                // each of the three is cached on its own.
                hostName = IPUtil.getHostName(getIPAddress());
            }
            catch ( final UnknownHostException e )
            {
                e.printStackTrace();
            }
        }
        
        return hostName;
    }

    public static
    String getFQDN()
    {
        if ( null == fqdn )
        {
            try
            {
                fqdn = IPUtil.getDomain(getHostName());
            }
            catch ( final UnknownHostException e )
            {
                e.printStackTrace();
            }
        }
        
        return fqdn;
    }

    public static
    String getCountry()
    {
        if ( null == country )
        {
            country = Properties.get(Names.NODE_COUNTRY);
        }

        return country;
    }
    
    public static
    String getState()
    {
        if ( null == state )
        {
            state = Properties.get(Names.NODE_STATE);
        }

        return state;
    }
    
    public static
    String getCity()
    {
        if ( null == city )
        {
            city = Properties.get(Names.NODE_CITY);
        }

        return city;
    }
    
    public static
    String getLocation()
    {
        if ( null == location )
        {
            location = Properties.get(Names.NODE_LOCATION);
        }

        return location;
    }
    
    public static
    String getDescription()
    {
        if ( null == description )
        {
            description = Properties.get(Names.NODE_DESCRIPTION);
        }

        return description;
    }
    
    public static
    String getContactName()
    {
        if ( null == contactName )
        {
            contactName = Properties.get(Names.NODE_CONTACT_NAME);
        }

        return contactName;
    }

    public static
    String getContactEmail()
    {
        if ( null == contactEmail )
        {
            contactEmail = Properties.get(Names.NODE_CONTACT_EMAIL);
        }

        return contactEmail;
    }
    
    public static
    String getContactNumber()
    {
        if ( null == contactNumber )
        {
            contactNumber = Properties.get(Names.NODE_CONTACT_NUMBER);
        }

        return contactNumber;
    }

    /**
     * The configured HTTP port.
     *     
     * @return Port number in Long format
     *         Default 80 if not otherwise configured or
     *         if there is an error converting the String in 
     *         the properties file to a Long.
     */
    public static
    long getHTTPPort()
    {
        String port = Properties.get(Names.HTTP_PORT);

        // Only this blank check trims: " 8080" passes it, then fails to parse and also falls back
        // to 80. Nothing is cached here, so the property is read on every call.
        if ( null == port 
        ||   "".equals(port.trim()) )
        {
            return 80;
        }
        
        try
        {
            // Long.valueOf yields a Long that is unboxed to the long return type.
            return Long.valueOf(port);
        }
        catch ( final NumberFormatException e )
        {
            /*
             * Something is wrong so use the default.
             */
            return 80;
        }
    }

    public static
    SortedSet getServerList()
    {
        final AlphaNumericComparator comparator = new AlphaNumericComparator();
        // A new set is built on every call from the current property value, so callers may change
        // it freely.
        final SortedSet servers = new TreeSet(comparator);
        final String serverList = Properties.get(Names.SERVER_LIST);
        // With no setting there are no servers.
        if ( null == serverList ) return servers;
        final StringTokenizer tokens = new StringTokenizer(serverList,Names.DELIMITER);

        try
        {
            // When the value holds no tokens at all, such as an empty string, the whole trimmed
            // value is added instead, so "" becomes one server with an empty name.
            if ( tokens.hasMoreTokens() )
            {
                servers.add(tokens.nextToken().trim());
            }
            else
            {
                servers.add(serverList.trim());
            }
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }

        // Example, taking "," as the delimiter: "b, a ,c" yields "b", "a" and "c", trimmed and
        // kept in AlphaNumericComparator order; a name the comparator finds equal to one already
        // present is stored once.
        while ( tokens.hasMoreTokens() )
        {
            try
            {
                servers.add(tokens.nextToken().trim());
            }
            catch ( final Exception e )
            {
                e.printStackTrace();
            }
        }

        return servers;
    }

    /**
     * The cached settings below stay null until first loaded; name is also read directly by
     * generateUniqueID.
     */
    private static String   name        = null;
    /**
     * -1 means not yet parsed, matching the check in getNodeNumber.
     */
    private static int      nodeNumber  = -1;
    private static String   nodeType    = null;
    private static String   alias       = null;
    private static String   realm       = null;
    private static String   domain      = null;
    private static NodeBase serverNode  = null;
    private static String   ipAddress   = null;
    private static String   hostName    = null;
    private static String   jndiPort    = null;
    private static String   fqdn        = null;
    private static String   city        = null;
    private static String   state       = null;
    private static String   country     = null;
    private static String   location    = null;
    private static String   description = null;
    private static String   contactName = null;
    private static String   contactEmail = null;
    private static String   contactNumber = null;
}
