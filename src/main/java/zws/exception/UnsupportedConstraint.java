/*
 * Checked exception for a constraint that is not supported; it holds only its message.
 */
package zws.exception;

public class UnsupportedConstraint extends Exception {
	public UnsupportedConstraint(String msg) {
		super(msg);
	}
}
