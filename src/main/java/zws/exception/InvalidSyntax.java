/*
 * Exception whose message is exactly the string passed in.
 */
package zws.exception;

public class InvalidSyntax extends Exception {
	public InvalidSyntax(String s) {
		super(s);
	}

}
