/*
 * Exception message such as "abc is not of type int" from value and type.
 */
package zws.exception;

public class InvalidType extends Exception {
	public InvalidType (String value, String type) {
		super (value + " is not of type " + type);
	}
}
