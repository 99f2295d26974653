package zws.exception;

/**
 * This exception should be thrown when a match between the two given
 * values can not be found.
 */
public class MatchNotFound extends Exception {
	public MatchNotFound(String a, String b) {
		// Example: "a" and "b" give "[a.b]".
		super("[" + a + "." + b + "]");
	}

}
