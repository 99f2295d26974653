/*
 * Exception stating that the bad key does not match the expected key.
 */
package zws.exception;

public class MismatchedKey extends Exception {
	public MismatchedKey(String badKey, String goodKey) {
		super(badKey + " does not match " + goodKey);
	}
}
