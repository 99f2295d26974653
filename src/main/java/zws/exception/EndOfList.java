/*
 * Exception naming an object, via toString, as the last item in its list.
 */
package zws.exception;

public class EndOfList extends Exception {
	public EndOfList (Object o) {
		super(o.toString() + " is the last item in the list");
	}
}
