/*
 * Checks that PrinterAccess treats the subfolders of spool in a server's StandInServer folder as
 * that server's printers. It also checks that print places a vault document into the chosen
 * printer's folder. A null server name must raise ServerNotFound.
 */
package zws;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import standin.StandInServer;
import zws.exception.ServerNotFound;

public class PrinterAccessTest {
    static final String SERVER = "printer-test-node";

    @Test
    public void findsListsAndPrintsOnTheServersPrinters() throws Exception {
        File folder = StandInServer.get(SERVER).getFolder();
        new File(folder, "spool/laser").mkdirs();
        new File(folder, "spool/plotter").mkdirs();
        // vault is not under spool, so it holds the document to print and must stay out of
        // getPrinterNames.
        new File(folder, "vault").mkdirs();
        Files.write(new File(folder, "vault/plan.pdf").toPath(), "plan".getBytes());

        PrinterAccess printers = PrinterAccess.getClient(SERVER);
        assertEquals(Arrays.asList("laser", "plotter"), new ArrayList(printers.getPrinterNames()));
        assertEquals(2, printers.getAllPrinters().size());
        assertEquals(new File(folder, "spool/plotter").getAbsolutePath(), printers.find("plotter").getPath());

        printers.print(DocumentAccessTest.origin(SERVER, "vault", "plan.pdf"), "plotter", 1);
        // The spooled file keeps the document name, prefixed by 1-.
        assertTrue(new File(folder, "spool/plotter/1-plan.pdf").isFile());
    }

    @Test(expected = ServerNotFound.class)
    public void aServerNameNeverSetIsNotFound() throws Exception {
        PrinterAccess.getClient(null).getPrinterNames();
    }
}
