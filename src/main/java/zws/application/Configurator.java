/*
 * Loads the application configuration once per process from /bootstrap.xml and /bootstrap.zws on
 * the classpath, recording the outcome in two static fields. loaded makes repeat calls return at
 * once. error holds the first failure, and every later load rethrows it until reinitialize clears
 * both fields. The instance load(Loader) runs another loader with this object's base path and
 * stores any failure in the same static error field.
 */
package zws.application;

import java.io.File;
import java.net.URL;

import zws.database.DB;

public class Configurator
{
	/**
	 * Clears both static fields so the next load starts over, even after a failure.
	 */
	public static void reinitialize()
	{
		loaded = false;
		error = null;
	}

	public static void load()
		throws Exception
	{
		// A recorded error blocks every later load until reinitialize. It is printed and
		// rethrown.
		if (null != error)
		{
			System.out.println("Configuration already loaded.");
			System.out.println("Configuration error: " + error.getClass().getName());
			System.out.println(error.getMessage());
			throw error;
		}
		if (loaded)
		{
			return;
		}
		// DB is cleared and loaded is set before the resources are read, so later calls return at
		// once while this one is still running.
		DB.clear();
		loaded = true;
		loadResource("/bootstrap.xml", "/bootstrap.zws");
		// loadResource reports failure only through the static error field, never by throwing.
		if (null != error) 
		{
			System.out.println("ERROR: ERROR IN LOADING CONFIGURATION: bootstrap.xml!");
			throw error;
		}
		else
		{
			System.out.println("CONFIGURATION LOADED OK.");
		}
	}

	private static void loadResource(String configName, String tagmapName)
	{
		try
		{
			System.out.println("loading "+configName+" with "+tagmapName);
			URL tagmap = loadURL(tagmapName);
			URL config = loadURL(configName);
			// A missing resource was already reported by loadURL; the load is then skipped without
			// setting error, so the message below still says loaded OK.
			if (null == tagmap) return;
			if (null == config) return;
			// The URI decodes percent-encoding, e.g. "%20" back to a space. A resource inside a
			// jar does not give a plain file path.
			Loader.load(new File(config.toURI()), new File(tagmap.toURI()));
		}
		catch(Exception exception)
		{
			System.out.println("ERROR: while loading "+configName+" with "+tagmapName);
			Throwable cause = exception;
			// Walks the cause chain so the root cause is printed as well as the wrapper.
			while (null != cause)
			{
				System.out.println(cause.getClass().getName()+": "+cause.getMessage());
				cause = cause.getCause();
			}
			error = exception;
		}
	}

	private static URL loadURL(String name)
	{
		// A name starting with "/" resolves from the classpath root rather than from this class's
		// package.
		URL url = Configurator.class.getResource(name);
		if (null == url)
		{
			System.out.println("ERROR: not able to load "+name);
		}
		return url;
	}

	/**
	 * Does nothing once any earlier load has recorded an error. A failure here goes into the same
	 * static field, so it also blocks the static load until reinitialize.
	 */
	public void load(Loader loader)
	{
		if (null != error)
		{
			return;
		}
		// The base path is set before load runs, so the loader can resolve relative paths against
		// it.
		loader.setBasePath(this.getBasePath());
		try
		{
			loader.load();
		}
		catch(Exception exception)
		{
			Throwable cause = exception;
			while (null != cause)
			{
				System.out.println(cause.getClass().getName()+": "+cause.getMessage());
				cause = cause.getCause();
			}
			error = exception;
		}
	}

	public String getBasePath()
	{
		return this.basePath;
	}

	public void setBasePath(String value)
	{
		this.basePath = value;
	}

	private String basePath;
	private static boolean loaded = false;
	private static Exception error = null;
}
