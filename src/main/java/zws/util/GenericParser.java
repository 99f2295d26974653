package zws.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Parses one XML file with a SAX handler created fresh from the class given to the constructor.
 */
public class GenericParser {


    protected Class contentHandlerClass = null;


    private GenericSAXHandler handler = null;


    /**
     * The class must extend GenericSAXHandler and have an accessible no-argument constructor, or
     * parse() prints and rethrows the error.
     */
    public GenericParser(Class contentHandlerClass) {
        this.contentHandlerClass = contentHandlerClass;
        return;
    }


    /**
     * Returns the content handler used in parsing
     *
     * @return the content handler used in parsing
     */
    public GenericSAXHandler getHandler() {
        return handler;
    }


    /**
     * Each exception is printed and rethrown. After a failure getHandler() may be null, the
     * previous handler, or a handler only partly filled. The file is closed either way.
     */
    public void parse(String file) throws Exception {
        File xmlFile = new File(file);
        InputSource inputSource = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(xmlFile);
            inputSource = new InputSource(in);
            // Names the Xerces parser class, so that class must be on the classpath.
            XMLReader reader = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
            // Do not resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            handler = (GenericSAXHandler) contentHandlerClass.newInstance();
            reader.setContentHandler(handler);
            reader.parse(inputSource);
        } catch(FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            throw fnfe;
        } catch(Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            if (null != in) in.close();
        }
        return;
    }




}
