/*
 * Exercises the file, location and print operations of DocumentAccess against the folder that
 * StandInServer keeps for one server name. Each call names the server and a path relative to that
 * folder.
 */
package zws;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import standin.StandInServer;
import zws.origin.WorkspaceOrigin;

public class DocumentAccessTest {
    static final String SERVER = "document-test-node";
    /**
     * Files the tests create here are what DocumentAccess sees as that server's temporary area.
     */
    File folder = StandInServer.get(SERVER).getFolder();

    @Test
    public void checksAndDeletesFilesAndLocationsInTheServersTempArea() throws Exception {
        File job = new File(folder, "job-1");
        new File(job, "pages").mkdirs();
        Files.write(new File(job, "a.txt").toPath(), "a".getBytes());

        assertTrue(DocumentAccess.locationExists(SERVER, "job-1"));
        assertTrue(DocumentAccess.fileExists(SERVER, "job-1", "a.txt"));
        assertTrue(DocumentAccess.deleteFile(SERVER, "job-1", "a.txt"));
        assertFalse(DocumentAccess.fileExists(SERVER, "job-1", "a.txt"));
        try {
            // The location still holds the pages subfolder, so a non-recursive removal throws
            // RemoteException and leaves the location in place.
            DocumentAccess.removeLocation(SERVER, "job-1", false);
            fail("a location that is not empty stays unless removed recursively");
        } catch (java.rmi.RemoteException e) {
            assertTrue(DocumentAccess.locationExists(SERVER, "job-1"));
        }
        assertTrue(DocumentAccess.removeLocation(SERVER, "job-1", true));
        assertFalse(DocumentAccess.locationExists(SERVER, "job-1"));
    }

    @Test
    public void printsAnOriginOnAPrinterOfItsServer() throws Exception {
        new File(folder, "vault").mkdirs();
        Files.write(new File(folder, "vault/part.pdf").toPath(), "part".getBytes());
        File printer = new File(folder, "spool/laser");
        printer.mkdirs();

        // Printing two copies puts numbered files 1-part.pdf and 2-part.pdf, each a copy of the
        // origin's file, into the printer's spool folder.
        DocumentAccess.print(origin(SERVER, "vault", "part.pdf"), "laser", 2);
        assertEquals("part", new String(Files.readAllBytes(new File(printer, "1-part.pdf").toPath())));
        assertTrue(new File(printer, "2-part.pdf").isFile());
    }

    /**
     * Builds a WorkspaceOrigin from a server, a datasource and a name. The other tests reuse this
     * helper.
     */
    static WorkspaceOrigin origin(String server, String datasource, String name) {
        WorkspaceOrigin o = new WorkspaceOrigin();
        o.setServerName(server);
        o.setDatasourceName(datasource);
        o.setName(name);
        return o;
    }
}
