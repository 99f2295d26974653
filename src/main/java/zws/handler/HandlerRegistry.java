/*
 * Registry keyed by event type: register calls the handler's initRegistration, then adds it to the
 * collection for its getEventType. getHandlers looks up the event's type and keeps only handlers
 * whose handles accepts that event. unregister removes matching handlers and calls
 * closeRegistration for each removal.
 */
package zws.handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import zws.util.MapUtil;
import zws.util.RoutedEventBase;

/**
 *Class maps event types to collections of Handlers and 
 *allows Handlers to register and unregister for events.
 *
 */
public class HandlerRegistry
{
	public Collection getHandlers(RoutedEventBase event)
	{
		Collection validHandlers = new Vector ();
		// Filtering copies the accepted handlers into a new Vector, so callers can change the
		// result without altering the registry.
		Collection registeredHandlers = MapUtil.getCollectionFromMap(handlers,event.getEventType());
		Iterator i = registeredHandlers.iterator();
		while (i.hasNext())
		{
			Handler h=(Handler)i.next();
			if (h.handles(event))
				validHandlers.add (h);
		}
		return validHandlers;
	}	
	
	public void register(Handler handler)
	{
		// initRegistration runs before the handler is stored, so a handler that records its
		// registry, as HandlerBase does, has it before any lookup can find it.
		handler.initRegistration(this);
		Collection c=MapUtil.getCollectionFromMap(handlers,handler.getEventType());
		c.add(handler);
	}
	public void unregister(Handler handler)
	{
		Collection c=MapUtil.getCollectionFromMap(handlers,handler.getEventType());
		Iterator i=c.iterator();
		Handler h=null;
		while (i.hasNext())
		{
			h=(Handler)i.next();
			// Matching uses equals, so every registered entry equal to the handler is removed, and
			// closeRegistration is called once per removed entry.
			if (h.equals(handler))
			{
				i.remove();
				handler.closeRegistration();
			}
		}
	}
	private HashMap handlers=new HashMap();
}
