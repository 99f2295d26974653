/*
 * Exception whose message is just the username passed in.
 */
package zws.exception;

public class BadUsername extends Exception {
	public BadUsername (String username) {
		super (username);
	}
}
