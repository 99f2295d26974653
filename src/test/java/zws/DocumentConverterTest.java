/*
 * Runs the drawing-to-PDF actions and DocumentConverter's PostScript, stamping and HPGL
 * conversions on files under one StandInServer folder, then checks the files they leave behind.
 */
package zws;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import standin.StandInServer;
import zws.action.datasource.DRW2PDF;
import zws.action.datasource.DWG2PDF;
import zws.action.datasource.WorkspaceAction;
import zws.application.Names;
import zws.data.MetadataBase;
import zws.util.DomainContext;

public class DocumentConverterTest {
    static final String SERVER = "converter-test-node";
    File folder = StandInServer.get(SERVER).getFolder();

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(folder, path).toPath()));
    }

    void write(String path, String text) throws Exception {
        new File(folder, path).getParentFile().mkdirs();
        Files.write(new File(folder, path).toPath(), text.getBytes());
    }

    /** Runs the action on the workspace's drawing, as a configured action would be run. */
    void run(WorkspaceAction action, String drawing) throws Exception {
        // The action finds its source through the origin of the metadata held in its context, so
        // the context must be set before execute runs. The workspace and location then name the
        // drawing inside ws.
        MetadataBase md = new MetadataBase();
        md.setOrigin(DocumentAccessTest.origin(SERVER, "vault", drawing));
        action.setContext(new DomainContext());
        action.getContext().set(Names.CTX_METADATA, md);
        action.setWorkspace("ws");
        action.setLocation(drawing);
        action.execute();
    }

    @Test
    public void drawingActionsWriteThePdfOfTheDrawingInTheWorkspace() throws Exception {
        write("ws/bracket.drw", "bracket drawing");
        write("ws/plan.dwg", "plan drawing");
        run(new DRW2PDF(), "bracket.drw");
        run(new DWG2PDF(), "plan.dwg");
        // The written PDF starts with the PDF header and ends with the drawing's own text.
        assertTrue(read("ws/bracket.pdf").startsWith("%PDF"));
        assertTrue(read("ws/bracket.pdf").endsWith("bracket drawing"));
        assertTrue(read("ws/plan.pdf").endsWith("plan drawing"));
    }

    @Test
    public void postScriptBecomesAPdfThatCanBeStamped() throws Exception {
        write("print/out.ps", "%!PS page");
        // With the last argument true, the PostScript source is deleted after conversion, as the
        // next assertion checks.
        DocumentConverter.convertPS2PDF(SERVER, "out.ps", "print", "out.pdf", "pdf", true);
        assertFalse(new File(folder, "print/out.ps").exists());
        DocumentConverter.stampPDF(SERVER, "out.pdf", "pdf", "RELEASED", 12, "red", 10, 20, 45, 50);
        // The stamped PDF in the pdf folder keeps the page text and gains the stamp text.
        assertTrue(read("pdf/out.pdf").contains("%!PS page"));
        assertTrue(read("pdf/out.pdf").contains("RELEASED"));
    }

    @Test
    public void aDrawingThatIsNotThereIsNotConverted() throws Exception {
        try {
            // A drawing with no file fails with RemoteException, and no plot file is written in
            // the workspace.
            DocumentConverter.convertDRW2HPGL(DocumentAccessTest.origin(SERVER, "vault", "gone.drw"), "ws", "gone.drw", "gone.plt", null);
            fail("converted a missing drawing");
        } catch (java.rmi.RemoteException e) {
            assertFalse(new File(folder, "ws/gone.plt").exists());
        }
    }
}
