package zws.handler;

import zws.util.RoutedEventBase;

/*
 *A Handler handles routed events of the event type it is
 *registered for with a HandlerRegistry.
 *
 */
public interface  Handler
{
	public String getEventType();
	
	/**
	 * The registry returns this handler for an event only when this is true.
	 */
	public boolean handles(RoutedEventBase event);

	public void handle(RoutedEventBase event);

	/**
	 * Configures the Handler with the HandlerRegistry registering it.
	 *
	 * @param r a HandlerRegistry which will contain the event to Handler mapping 
	 *
	 */
	public void initRegistration(HandlerRegistry r);

	public void closeRegistration();
		
	/**
	 * Removes this handler from whatever registry it registered with.
	 */
	public void unregister();
}
