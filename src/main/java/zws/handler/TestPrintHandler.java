package zws.handler;

import zws.util.RoutedEventBase;

/**
 *TestPrintHandler, would test the generalized handler concept. 
 *
 */
public class TestPrintHandler extends HandlerBase
{
	/** unused, abstract method required to be defined in the base class **/
	public Class getEventClass()
	{
		return null;
	}	
	
	/**
	 * Needed because getEventClass returns null, so the base derivation cannot be used.
	 */
	public String getEventType()
	{
		return "test";
	}
	
	/**
	 * Accepts only events named "event.print", although the handler is registered under type
	 * "test".
	 */
	public boolean handles(RoutedEventBase event)
	{
		if (rightType(event))
		{
			if (validEvent(event))
				return true;
		}
		return false;
	}

	private boolean rightType(RoutedEventBase event)
	{
		// accepts only events named "event.print"
		if("event.print".equals (event.getName()))
			return true;
		return false;
	}

	private boolean validEvent(RoutedEventBase event)
	{
		// no constants are required, their presence is not checked
		return true;
	}

	public void handle(RoutedEventBase event)
	{
		// nothing to do
	}
	public static String TEXT = "TEXT";
}
