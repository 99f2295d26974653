package zws.handler;

import zws.Emailer;
import zws.email.EmailMessage;
import zws.util.RoutedEventBase;

/**
 *TestHandler, would test the generalized handler concept. 
 *
 */
public class TestHandler extends HandlerBase
{
	/** unused, abstract method required to be defined in the base class **/
	public Class getEventClass()
	{
		return null;
	}	
	
	/**
	 * Overridden because the base version would call getName on the null event class.
	 */
	public String getEventType()
	{
		return "test";
	}
	
	/**
	 * Registered under type "test", it still also requires the event name to be "test".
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
		// accepts only events named "test"
		if("test".equals (event.getName()))
			return true;
		return false;
	}

	private boolean validEvent(RoutedEventBase event)
	{
		// no constants are required, their presence is not checked
		return true;
	}

	/**
	 * Copies BODY, RECIPIENT, FROM and SUBJECT from the event into an email. Any failure,
	 * including a non-String value, is printed and swallowed.
	 */
	public void handle(RoutedEventBase event)
	{
		try
		{
			EmailMessage myMessage = new EmailMessage ();
			myMessage.setBody((String)event.get(BODY));
			myMessage.addRecipient((String)event.get(RECIPIENT));
			myMessage.setFrom((String)event.get(FROM));
			myMessage.setSubject((String)event.get (SUBJECT));
			
			Emailer.send("DesignState-node-0", myMessage);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public static String BODY = "BODY";
	public static String RECIPIENT = "RECIPIENT";
	public static String FROM = "FROM";
	public static String SUBJECT = "SUBJECT";
}
