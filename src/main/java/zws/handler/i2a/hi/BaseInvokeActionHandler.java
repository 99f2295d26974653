package zws.handler.i2a.hi;

import java.io.Serializable;

import zws.handler.i2a.BaseI2AHandler;
import zws.util.RoutedEventBase;

/**
 * Accepts every routed event. Selection rests on getEventClass, and subclasses supply all four
 * lifecycle steps.
 */
public abstract class BaseInvokeActionHandler extends BaseI2AHandler implements Serializable {
	public abstract Class getEventClass();

	public boolean handles(RoutedEventBase ev) { return true; }

	/**
	 * Called before the event is handled.  Throwing an
	 * exception stops any further processing of the event.
	 */
	public abstract void preHandleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * This method is used to perform the actual work
	 * related to the handling
	 */
	public abstract void handleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * Any cleanup after the event handling should 
	 * take place here.
	 */
	public abstract void postHandleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * Reset fields after an event has been handled.
	 */
	public abstract void reset() throws Exception;
}
