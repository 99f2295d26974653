/*
 * zwsException subtype that pairs the fixed code err.event.handling with the given message.
 */
package zws.exception;

public class EventHandlingError extends zwsException {
	public EventHandlingError(String msg) {
		super("err.event.handling",msg);
	}
}
