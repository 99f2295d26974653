/*
 * Keeps the settings in one static map. get loads the configuration before reading, while set and
 * clear change the map directly without loading.
 */
package zws.application;

import java.util.HashMap;
import java.util.Map;

import zws.util.KeyValue;

/**
 * The application's settings, filled from the configuration (bootstrap.xml), which is loaded on
 * the first read.
 */
public class Properties
{
	/**
	 * The value of a key, or null when it is not set.
	 */
	public static String get(String key)
	{
		try
		{
			Configurator.load();
		}
		catch(Exception e)
		{
			// Configurator prints its own errors; an unloaded setting reads as null.
		}
		return (String)values.get(key);
	}

	public static void set(KeyValue pair)
	{
		set(pair.getKey(), (String)pair.getValue());
	}

	/**
	 * A later set for the same key replaces the earlier value.
	 */
	public static void set(String key, String value)
	{
		values.put(key, value);
	}

	public static void clear()
	{
		values.clear();
	}

	private static Map values = new HashMap();
}
