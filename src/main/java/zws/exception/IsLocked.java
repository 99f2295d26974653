/*
 * Exception reporting a locked name, adding the lock owner when one is given.
 */
package zws.exception;

public class IsLocked extends Exception {
	public IsLocked (String name) {
		super (name + " is locked");
	}
	public IsLocked (String name, String owner) {
		super (name + " is locked by " + owner);
	}

}
