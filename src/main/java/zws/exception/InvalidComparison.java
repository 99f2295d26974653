/*
 * Checked exception for a comparison that cannot be made; it holds only its message.
 */
package zws.exception;

public class InvalidComparison extends Exception {
	public InvalidComparison(String msg) {
		super(msg);
	}
}
