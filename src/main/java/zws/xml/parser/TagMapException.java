/*
 * Checked SAXException that TagMap throws when tag map instructions are invalid.
 */
package zws.xml.parser;

import org.xml.sax.SAXException;

public class TagMapException extends SAXException {
	/**
	 * Package-private, so only classes in zws.xml.parser can create one.
	 */
	TagMapException(String message){
		super(message);
	}
}
