/*
 * Checked exception whose key stays null unless the two-argument constructor supplies one.
 */
package zws.exception;

/**
 * An error with an optional message key, kept as AgileException keeps its code.
 */
public class zwsException extends Exception {
	public zwsException(String msg) {
		super(msg);
	}

	public zwsException(String key, String msg) {
		super(msg);
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	private String key = null;
}
