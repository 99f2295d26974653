/*
 * Checks a document against its DTD using a fresh validating SAX parser on each call, and does
 * nothing when the flag is false. The four overloads differ only in how the source reaches the
 * parser. Each parse uses a new XMLValidator whose error override throws recoverable validity
 * errors instead of ignoring them, so the first such error ends the call.
 */
package zws.xml.parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Validates a document against its DTD. With validate false the source is left unread, so the
 * caller can still parse it.
 */
public class XMLValidator extends DefaultHandler {

	public static void validate(InputSource xml, boolean validate) throws SAXException, ParserConfigurationException, IOException {
		if (validate) factory().newSAXParser().parse(xml, new XMLValidator());
	}

	public static void validate(InputStream xml, boolean validate) throws SAXException, ParserConfigurationException, IOException {
		if (validate) factory().newSAXParser().parse(xml, new XMLValidator());
	}

	public static void validate(File xml, boolean validate) throws SAXException, ParserConfigurationException, IOException {
		if (validate) factory().newSAXParser().parse(xml, new XMLValidator());
	}

	public static void validate(String uri, boolean validate) throws SAXException, ParserConfigurationException, IOException {
		if (validate) factory().newSAXParser().parse(uri, new XMLValidator());
	}

	/**
	 * A new factory is made on each call, so the validating setting never carries over to other
	 * users of SAXParserFactory.
	 */
	private static SAXParserFactory factory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		return factory;
	}

	/** Validity errors end the parse. */
	public void error(SAXParseException e) throws SAXException {
		throw e;
	}
}
