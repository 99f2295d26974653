/*
 * Gives Agile process extensions their shared steps. initializePX loads service settings into
 * static fields, startAgileSession logs in with the configured account, materializeEvent turns the
 * affected object into a routed event, and fire sends it on. Helpers build service URLs with
 * encoded parameters, call them with HTTP GET and print debug output. The settings and the debug
 * flag are static, so every extension instance in the JVM shares them.
 */
package zws.agile.px;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.agile.api.APIException;
import com.agile.api.AgileSessionFactory;
import com.agile.api.IAgileSession;
import com.agile.api.IDataObject;
import com.agile.api.INode;
import com.agile.px.ICustomAction;

import zws.EventHandlingClient;
import zws.Server;
import zws.application.Names;
import zws.application.Properties;
import zws.event.EventMaker;
import zws.util.RoutedEventBase;

/**
 * Base of the Agile process extensions. Its settings come from the application properties:
 * the APC service URL and its URL parameter names, the Agile server and login, and debug mode.
 */
public abstract class pxActionBase implements ICustomAction
{
	/**
	 * Loads the settings into the constants below. Debug mode, once on, stays on.
	 */
	protected void initializePX()
		throws Exception
	{
		// Each call reloads the three values, so later property changes are seen; a missing
		// setting leaves its field null.
		DESIGNSTATE_APC_SERVICE_URL = Properties.get(PX_APC_SERVICE_URL);
		URL_PARAMETER_NUMBER = Properties.get(PX_URL_PARAMETER_NUMBER);
		URL_PARAMETER_AUTHOR = Properties.get(PX_URL_PARAMETER_AUTHOR);
		// The value "true" in any letter case turns debug on; any other value, or none, leaves the
		// mode as it was.
		if ("true".equalsIgnoreCase(Properties.get(Names.DEBUG_MODE)))
		{
			setDebugModeOn();
		}
	}

	public static void setDebugModeOn()
	{
		debugMode = true;
	}

	protected void debug(String message)
	{
		if (debugMode)
		{
			// Output goes to standard output, prefixed with the runtime subclass name.
			System.out.println(getClass().getName() + ": " + message);
		}
	}

	protected void debug(Throwable th)
	{
		if (debugMode)
		{
			th.printStackTrace(System.out);
		}
	}

	protected String getServiceURLPath(String serviceURL, String action)
	{
		// Joins with exactly one slash: "base" and "run" give "base/run", and so do "base/" and
		// "run".
		return serviceURL.endsWith("/") ? serviceURL + action : serviceURL + "/" + action;
	}

	/**
	 * The first parameter starts the query with "?", each later one adds "&".
	 */
	protected String addURLParameter(String url, String name, String value)
		throws Exception
	{
		// Any "?" already in the URL counts as the start of the query, so after "base?n=1" the
		// next parameter gets "&". Name and value are form-encoded in UTF-8, with spaces becoming
		// "+", and a null value throws NullPointerException.
		String separator = (url.indexOf('?') < 0) ? "?" : "&";
		return url + separator + URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
	}

	/**
	 * HTTP GET of the URL; the body as text. An error answer (4xx, 5xx) throws.
	 */
	protected String invokeService(String url)
		throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		StringBuffer body = new StringBuffer();
		// Opening the stream sends the request, so an error status throws here, before the try.
		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		try
		{
			String line = in.readLine();
			while (null != line)
			{
				// Lines are rejoined with \n and the last line gets no trailing newline, so \r\n
				// endings and a final newline are lost.
				body.append(body.length() > 0 ? "\n" : "").append(line);
				line = in.readLine();
			}
		}
		finally
		{
			in.close();
			conn.disconnect();
		}
		return body.toString();
	}

	/**
	 * Logs in to the Agile server of the settings.
	 */
	protected IAgileSession startAgileSession()
		throws APIException
	{
		Map params = new HashMap();
		params.put(AgileSessionFactory.USERNAME, Properties.get(PX_AGILE_USERNAME));
		params.put(AgileSessionFactory.PASSWORD, Properties.get(PX_AGILE_PASSWORD));
		// Makes a new session on every call; hand it to disconnect when done, which ignores null.
		return AgileSessionFactory.getInstance(Properties.get(PX_AGILE_SERVER_URL)).createSession(params);
	}

	protected void disconnect(IAgileSession session)
	{
		if (null != session)
		{
			session.close();
		}
	}

	/**
	 * An ECO status change named after the affected object, from this server and the default
	 * Agile datasource.
	 */
	protected RoutedEventBase materializeEvent(IAgileSession session, INode actionNode, IDataObject affectedObj)
		throws Exception
	{
		// The event carries four properties: the affected object's name, this server's domain and
		// name, and the default Agile datasource setting as its repository.
		Map props = new HashMap();
		props.put(RoutedEventBase.NAME, affectedObj.getName());
		props.put(RoutedEventBase.DOMAIN_NAME, Server.getDomainName());
		props.put(RoutedEventBase.SERVER_NAME, Server.getName());
		props.put(RoutedEventBase.REPOSITORY_NAME, Properties.get(Names.DEFAULT_AGILE_SOURCE));
		return EventMaker.materialize(AGILE_EVENT_TYPE, props);
	}

	/**
	 * Fires the event to the central server's event handling.
	 */
	protected String fire(RoutedEventBase event)
		throws Exception
	{
		EventHandlingClient.getClient().fire(event);
		// Returns a one-line summary such as "fired event.eco.status-changed P1" for the caller to
		// report.
		return "fired " + event.getEventType() + " " + event.getName();
	}

	/**
	 * Loaded from the settings by initializePX.
	 */
	protected static String DESIGNSTATE_APC_SERVICE_URL = null;
	protected static String URL_PARAMETER_NUMBER = null;
	protected static String URL_PARAMETER_AUTHOR = null;

	protected static String AGILE_EVENT_TYPE = "event.eco.status-changed";

	/**
	 * Keys of the settings.
	 */
	public static String PX_APC_SERVICE_URL = "agile-px-apc-service-url";
	public static String PX_URL_PARAMETER_NUMBER = "agile-px-url-parameter-number";
	public static String PX_URL_PARAMETER_AUTHOR = "agile-px-url-parameter-author";
	public static String PX_AGILE_SERVER_URL = "agile-px-server-url";
	public static String PX_AGILE_USERNAME = "agile-px-username";
	public static String PX_AGILE_PASSWORD = "agile-px-password";

	private static boolean debugMode = false;
}
