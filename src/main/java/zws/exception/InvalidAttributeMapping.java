/*
 * Mapping error raised for a single attribute; it carries only a message.
 */
package zws.exception;

public class InvalidAttributeMapping extends InvalidMapping {
	public InvalidAttributeMapping(String msg) {
		super(msg);
	}
}
