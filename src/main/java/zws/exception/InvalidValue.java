/*
 * Exception whose message is exactly the string passed in.
 */
package zws.exception;

public class InvalidValue extends Exception {
	public InvalidValue(String s) {
		super(s);
	}

}
