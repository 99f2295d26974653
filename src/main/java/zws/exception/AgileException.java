/*
 * Exception that keeps an error code alongside its message and shows the code in toString.
 */
package zws.exception;

public class AgileException extends Exception {
	public AgileException(String code, String msg) {
		super(msg);
		errorCode = code;
	}
	
	public String toString() {
		// A code of E1 with message bad gives "[E1] bad".
		return "[" + errorCode + "] " + getMessage();
	}
	
	private String errorCode = null;
	
}
