/*
 * Declares an abstract promotion handler that leaves every hook of the BaseI2AHandler sequence to
 * subclasses, including the event class and the handles test.
 */
package zws.handler.i2a.hi;

import java.io.Serializable;

import zws.handler.i2a.BaseI2AHandler;
import zws.util.RoutedEventBase;

public abstract class Promote extends BaseI2AHandler implements Serializable {

	
	public abstract Class getEventClass();

	public abstract boolean handles(RoutedEventBase ev);

	
	public abstract void preHandleEvent(RoutedEventBase ev) throws Exception;

	
	public abstract void handleEvent(RoutedEventBase ev) throws Exception;

	
	public abstract void postHandleEvent(RoutedEventBase ev) throws Exception;

	
	public abstract void reset() throws Exception;

	

}
