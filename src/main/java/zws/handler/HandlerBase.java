package zws.handler;

import java.io.Serializable;

import javax.mail.MessagingException;

import zws.Alert;
import zws.util.RoutedEventBase;
import zws.util.StringUtil;

/*
 *Base class for Handlers. The event type is derived from the
 *event class name.
 *
 */
public abstract class HandlerBase implements Serializable,Handler
{
	public abstract Class getEventClass();

	public String getEventType()
	{
		return getEventType(getEventClass());
	}
	public abstract boolean handles(RoutedEventBase event);

	public abstract void handle(RoutedEventBase event);

	/**
	 * Configures the Handler with the HandlerRegistry registering the HandlerBase. The default 
	 * behaviour of this method is to set the HandlerBase's registry. It can be overridden in a subclass.
	 *
	 * @param r a HandlerRegistry which will contain the event to Handler mapping 
	 *
	 */
	public void initRegistration(HandlerRegistry r)
	{
		// Overrides must still set the registry, or unregister does nothing.
		setRegistry(r);
	}

	public void closeRegistration()
	{
		//do nothing
	}

	public final void setRegistry(HandlerRegistry r)
	{
		registry=r;
	}

	public final HandlerRegistry getRegistry()
	{
		return registry;
	}

	/**
	 * Does nothing if the handler was never registered; otherwise the registry removes it and
	 * calls closeRegistration.
	 */
	public final void unregister()
	{
		if(null==getRegistry())
		{
			return;
		}
		getRegistry().unregister(this);
	}

	/**
	 * Drops a leading "zws." and keeps the rest of the package, then converts the simple class
	 * name with javaName2xmlAttribute.
	 */
	protected String getEventType(Class eventClass)
	{
		return RoutedEventBase.getEventType(eventClass);
	}

	public void alert(String subject,String message) throws MessagingException
	{
		Alert.notify(subject,message);
	}
	private HandlerRegistry registry=null;
	private String fromEmail=null;
	private String hostServer=null;
	private String[] alertRecipients;

}
