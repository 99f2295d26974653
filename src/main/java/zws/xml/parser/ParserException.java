package zws.xml.parser;

import org.xml.sax.SAXException;

/**
 * ParserException is a parser specific SAXException.
 */
 public class ParserException extends SAXException {
     /**
      * Package-private: only classes in zws.xml.parser can create one.
      */
     ParserException(String msg) { super(msg); }

}
