/*
 * Maps each Database by its name in one static map, so any code can look it up with find. A name
 * that was never added raises NameNotFound instead of returning null.
 */
package zws.database;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.exception.NameNotFound;

/**
 * Registry of the named databases that the configuration declares. Held in a static map, so it is
 * global; Configurator.load clears it before each load.
 */
public class DB
{
	/**
	 * Keyed by name, so a second database with the same name replaces the first.
	 */
	public static void add(Database db)
	{
		databases.put(db.getName(), db);
	}

	public static Database find(String name) throws NameNotFound
	{
		Database db = (Database) databases.get(name);
		if (null == db) throw new NameNotFound(name);
		return db;
	}

	/**
	 * Closes every pooled connection of every database, then forgets them all.
	 */
	public static void clear()
	{
		Iterator i = databases.values().iterator();
		while (i.hasNext())
		{
			((Database) i.next()).closeAllConnections();
		}
		// Connections are closed before the map is emptied, because once the map is cleared the
		// databases can no longer be reached to close them.
		databases.clear();
	}

	private static Map databases = new HashMap();
}
