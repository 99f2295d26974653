/*
 * Stores named values in a map and resolves lookups through a chain of parent contexts, so a child
 * can override or inherit a parent's entries. Writes always go to the context they are called on,
 * while reads and contains search from it upward. Source and target routing are kept as three
 * plain keys each and rebuilt into a new RoutedDataBase on every read.
 */
package zws.util;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DomainContext implements Serializable
{


	/**
	 * A non-String value throws ClassCastException.
	 */
	public String getString(String property)
	{
		return (String)get(property);
	}

	/**
	 * Stops at the first context whose map holds the key, even if its value is null, and returns
	 * that value. For example, a child without x and a parent with x=5 gives 5, while a child
	 * holding x=null gives null. No match anywhere gives null.
	 */
	public Object get(String property)
	{

		Object value = null;

		///search up the chain
		DomainContext ctx = this;

		// The parent chain must end in null; a cycle that lacks the key keeps this loop, and the
		// one in contains, running forever.
		while(null == value && null != ctx)
		{
			if( ctx.properties.containsKey(property) )
				break;

			ctx = ctx.getParent();
		}

		if( null == ctx ) return null;

		value = ctx.properties.get(property);

		return value;
	}

	public void set(String property, Object value)
	{
		properties.put(property, value);
	}


	public void set(KeyValue pair)
	{
		set(pair.getKey(), pair.getValue() );
	}

	/**
	 * True if any context in the chain holds the key, a null value included, so it can differ from
	 * a null check on get.
	 */
	public boolean contains(String property)
	{
		DomainContext ctx = this;

		boolean containsProperty = false;
		while( ! containsProperty && null != ctx )
		{
			containsProperty = ctx.properties.containsKey(property);
			ctx = ctx.getParent();
		}

		return containsProperty;
	}

	/**
	 * Provides a java version of C++ like inheritance chain
	 */
	public DomainContext getParent() { return  parentContext; }

	/**
	 * Setter for the chain of inheritance, ie ambiguous members look up here if not found on the current class
	 */
	public void setParent(DomainContext c) { parentContext = c; }


	/**
	 * Builds a fresh object on each call from the three source keys, each resolved through the
	 * parent chain; setSourceRouting writes them only into this context.
	 */
	public RoutedData getSourceRouting()
	{
		RoutedDataBase routing = new RoutedDataBase();
		routing.setDomainName( getString(SOURCE_DOMAIN_NAME) );
		routing.setServerName( getString(SOURCE_SERVER_NAME) );
		routing.setDatasourceName( getString(SOURCE_REPOSITORY_NAME) );

		return routing;
	}


	public void setSourceRouting(RoutedData routing)
	{
		set(SOURCE_DOMAIN_NAME, routing.getDomainName());
		set(SOURCE_SERVER_NAME, routing.getServerName());
		set(SOURCE_REPOSITORY_NAME, routing.getDatasourceName());
	}



	public RoutedData getTargetRouting()
	{
		RoutedDataBase routing = new RoutedDataBase();
		routing.setDomainName( getString(TARGET_DOMAIN_NAME) );
		routing.setServerName( getString(TARGET_SERVER_NAME) );
		routing.setDatasourceName( getString(TARGET_REPOSITORY_NAME) );

		return routing;
	}


	public void setTargetRouting(RoutedData routing)
	{
		set(TARGET_DOMAIN_NAME, routing.getDomainName());
		set(TARGET_SERVER_NAME, routing.getServerName());
		set(TARGET_REPOSITORY_NAME, routing.getDatasourceName());
	}


	/**
	 * Prints only this context's own entries, not inherited ones, in the map's iteration order.
	 */
	public void dump(PrintStream ps)
	{
		Iterator i = properties.keySet().iterator();

		while( i.hasNext() )
		{
			String field = (String)i.next();
			ps.println(field+"="+properties.get(field));
		}
	}

	/**
	 * Own entries only; values may be any object, and dump casts each key to String.
	 */
	protected Map   properties     = new HashMap();
	private DomainContext parentContext = null;


	public static String NAME         = "name";
	public static String DOMAIN_NAME  = "domain-name"; //logical domains
	public static String SERVER_NAME  = "server-name";
	public static String REPOSITORY   = "repository-name";
	public static String SERVICE_NAME = "service-name";
	public static String METHOD_NAME  = "method-name";
	public static String DATA_SPACE_NAME = "data-space-name";


	public static String     SOURCE_NAME  = "source-name";
	public static String     SOURCE_DOMAIN_NAME  = "source-domain-name"; //logical domains
	public static String     SOURCE_SERVER_NAME  = "source-server-name";
	public static String     SOURCE_REPOSITORY_NAME   = "source-repository-name";
	public static String     SOURCE_SERVICE_NAME = "source-service-name";
	public static String     SOURCE_DATA_SPACE_NAME = "source-data-space-name";

	public static String     TARGET_NAME  = "target-name";
	public static String     TARGET_DOMAIN_NAME  = "target-domain-name"; //logical domains
	public static String     TARGET_SERVER_NAME  = "target-server-name";
	public static String     TARGET_REPOSITORY_NAME    = "target-repository-name";
	public static String     TARGET_SERVICE_NAME = "target-service-name";
	public static String     TARGET_DATA_SPACE_NAME = "target-data-space-name";
};
