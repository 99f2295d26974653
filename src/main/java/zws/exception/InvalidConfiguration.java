/*
 * Exception whose message is only the name passed to it.
 */
package zws.exception;

public class InvalidConfiguration extends Exception {
	public InvalidConfiguration(String name) {
		super(name);
	}
}
