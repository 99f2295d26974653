/*
 * Exception whose message is only the name passed to it.
 */
package zws.exception;

public class Empty extends Exception {
	public Empty(String name) {
		super(name);
	}
}
