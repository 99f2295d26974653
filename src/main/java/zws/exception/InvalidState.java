/*
 * Exception whose message prefixes the comment with "Invalid State: ".
 */
package zws.exception;

public class InvalidState extends Exception {
	public InvalidState (String comment) {
		super("Invalid State: " + comment);
	}
}
