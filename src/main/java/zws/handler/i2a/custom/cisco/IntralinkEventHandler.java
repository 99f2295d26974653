/*
 * After the source side is handled, turns the event into a custom event and fires it through the
 * shared event-handling client.
 */
package zws.handler.i2a.custom.cisco;

import zws.EventHandlingClient;
import zws.event.custom.cisco.CustomCiscoEventBase;
import zws.handler.HandlerBase;
import zws.util.RoutedEventBase;

/**
 * Handles an Intralink event at its source, then fires the custom event it converts to.
 */
public abstract class IntralinkEventHandler extends HandlerBase {
	/**
	 * Returns null when the event gives no custom event.
	 */
	public abstract CustomCiscoEventBase convertEvent(RoutedEventBase event);

	public abstract void handleForSource(RoutedEventBase event) throws Exception;

	public void handle(RoutedEventBase event) {
		try {
			// If source handling throws, no custom event is made or fired. The exception is
			// printed and is not passed to the caller.
			handleForSource(event);
			CustomCiscoEventBase c = convertEvent(event);
			if (null != c) {
				EventHandlingClient.getClient().fire(c);
			}
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
}
