/*
 * Exception whose message is exactly the string passed in.
 */
package zws.exception;

public class InvalidName extends Exception {
	public InvalidName(String s) {
		super(s);
	}

}
