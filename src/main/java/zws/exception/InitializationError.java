/*
 * Exception whose message is exactly the string passed in.
 */
package zws.exception;

public class InitializationError extends Exception {
	public InitializationError(String s) {
		super(s);
	}
}
