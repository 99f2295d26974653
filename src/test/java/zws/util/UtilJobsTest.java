/*
 * Checks HTTPPing, GenericParser, the category tree and LogWriterOLD. HTTPPing and the parser work
 * with a local HTTP server and files in a temporary folder. The log test writes to the
 * application's temp directory.
 */
package zws.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.Attributes;

import com.sun.net.httpserver.HttpServer;

import zws.application.Names;
import zws.application.Properties;
import zws.exception.DuplicateName;
import zws.exception.NameNotFound;
import zws.util.category.Category;
import zws.util.category.DataSource;

public class UtilJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Counts the elements it is given. */
    public static class Counter extends GenericSAXHandler {
        int elements;
        /**
         * Sets the result after every element, so once parsing ends the result is the total count.
         */
        public void startElement(String uri, String local, String q, Attributes a) { elements++; setResult(Integer.valueOf(elements)); }
    }

    @Test
    public void httpPingReportsTheAnswerOrFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers 204 with a length of -1, which means no body.
        server.createContext("/", x -> { x.sendResponseHeaders(204, -1); x.close(); });
        server.start();
        try {
            HTTPPing ping = new HTTPPing("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            ping.execute();
            // execute pings on a separate thread. Joining it is what makes the response code ready
            // to read.
            ping.getThread().join();
            assertEquals(204, ping.getResponseCode());
        } finally {
            server.stop(0);
        }
        HTTPPing refused = new HTTPPing("http://127.0.0.1:1/");
        refused.execute();
        refused.getThread().join();
        // Port 1 refuses the connection. The ping reports 600, a value no HTTP server sends,
        // rather than throwing.
        assertEquals(600, refused.getResponseCode());
    }

    @Test
    public void genericParserFillsTheGivenHandler() throws Exception {
        File xml = tmp.newFile("a.xml");
        Files.write(xml.toPath(), "<a><b/><b/></a>".getBytes());
        // The parser is given the handler class and creates the handler itself.
        GenericParser parser = new GenericParser(Counter.class);
        parser.parse(xml.getPath());
        // Three elements: a and two b.
        assertEquals(Integer.valueOf(3), parser.getHandler().getResult());
        GenericParser missing = new GenericParser(Counter.class);
        try {
            missing.parse(new File(tmp.getRoot(), "none.xml").getPath());
            fail("a missing file is reported");
        } catch (java.io.FileNotFoundException expected) {
        }
        // After a failed parse, no handler is left behind.
        assertNull(missing.getHandler());
    }

    @Test
    public void categoriesFormATreeOfUniqueNames() throws Exception {
        DataSource root = new DataSource();
        root.setName("sources");
        root.addSubCategory("ilink", "Intralink");
        Category ilink = root.findSubCategory("ilink");
        // A sub-category may be added with a null second argument.
        ilink.addSubCategory("prod", null);
        assertEquals("Data Source", ilink.getType());
        // ilink sits one level below the root and prod two, which also makes the root's height 2.
        assertEquals(2, ((DataSource)ilink.findSubCategory("prod")).getLevel());
        assertEquals(2, root.getHeight());
        assertSame(root, ilink.findSubCategory("prod").getRootNode());
        try {
            // Sub-category names are unique under a parent; adding ilink again throws
            // DuplicateName.
            root.addSubCategory("ilink", "again");
            fail();
        } catch (DuplicateName e) {
        }
        root.removeSubCategory("ilink");
        try {
            root.findSubCategory("ilink");
            fail();
        } catch (NameNotFound e) {
        }
    }

    @Test
    public void oldLoggerAppendsToAFileInTheTempFolder() throws Exception {
        File log = new File(Properties.get(Names.TEMP_DIR), "log-writer-test.txt");
        // The file is deleted first because printToFile appends, and a file left over from an
        // earlier run would break the expected text.
        log.delete();
        LogWriterOLD.printToFile("log-writer-test.txt", "first");
        LogWriterOLD.printToFile("log-writer-test.txt", "second");
        // Each call writes a line break before its text, so the file starts with a line break and
        // has none at the end.
        assertEquals(Names.NEW_LINE + "first" + Names.NEW_LINE + "second", new String(Files.readAllBytes(log.toPath())));
    }
}
