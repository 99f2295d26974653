/*
 * Exception with two message forms built from a name, an optional reason and the data's toString,
 * so data must be non-null.
 */
package zws.exception;

public class CanNotMaterialize extends Exception {
	public CanNotMaterialize (String name, Object data) {
		super(name + " for " + data.toString());
	}
	
	public CanNotMaterialize(String name, String reason, Object data) {
		super(name + "[" + reason + "]" + " from " + data.toString());
	}
}
