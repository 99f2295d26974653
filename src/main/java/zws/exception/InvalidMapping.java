/*
 * Exception that passes its message straight to Exception.
 */
package zws.exception;

public class InvalidMapping extends Exception {
	public InvalidMapping(String msg) {
		super(msg);
	}
}
