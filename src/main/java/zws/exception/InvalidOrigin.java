/*
 * Exception whose message is an origin's toString or the given string.
 */
package zws.exception;

import zws.origin.Origin;

public class InvalidOrigin extends Exception {
	public InvalidOrigin (Origin o) {
		super (o.toString());
	}
	
	public InvalidOrigin (String s) {
		super(s);
	}

}
