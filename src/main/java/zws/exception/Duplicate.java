/*
 * Exception that passes its message straight to Exception.
 */
package zws.exception;

public class Duplicate extends Exception {
	public Duplicate (String msg) {
		super(msg);
	}

}
