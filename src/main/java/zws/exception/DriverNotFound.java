/*
 * Exception whose message is only the name passed to it.
 */
package zws.exception;

public class DriverNotFound extends Exception {
	public DriverNotFound(String name) {
		super(name);
	}
}
