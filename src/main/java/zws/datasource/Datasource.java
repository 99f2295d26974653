/*
 * Pairs a named data source with the name of the server that hosts it.
 */
package zws.datasource;

import zws.util.Named;

/**
 * A source of data, named on its server.
 */
public interface Datasource extends Named
{
	String getServerName();
}
