/*
 * Downloads one origin's file as a stream and several origins as a gzip bundle reached through a
 * URL. It also checks that an origin with no file gives null.
 */
package zws;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

import standin.StandInServer;
import zws.origin.Origin;

public class DownloaderTest {
    static final String SERVER = "download-test-node";

    /**
     * Reads the whole stream, closes it, and decodes it as ISO-8859-1. That charset maps every
     * byte to one char, so even binary bundle bytes still allow contains checks.
     */
    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString("ISO-8859-1");
    }

    @Test
    public void downloadsOneOriginOrABundleOfSeveral() throws Exception {
        File vault = new File(StandInServer.get(SERVER).getFolder(), "vault");
        vault.mkdirs();
        Files.write(new File(vault, "a.txt").toPath(), "alpha".getBytes());
        Files.write(new File(vault, "b.txt").toPath(), "beta".getBytes());
        Origin a = DocumentAccessTest.origin(SERVER, "vault", "a.txt");
        Origin b = DocumentAccessTest.origin(SERVER, "vault", "b.txt");

        assertEquals("alpha", read(Downloader.download(a)));

        // The bundle is gzip-compressed, and after inflating it each file's name and contents
        // appear in the text.
        String bundle = read(new GZIPInputStream(Downloader.getURL(Arrays.asList(a, b)).openStream()));
        assertTrue(bundle.contains("a.txt") && bundle.contains("alpha"));
        assertTrue(bundle.contains("b.txt") && bundle.contains("beta"));
    }

    @Test
    public void anOriginWhoseFileIsNotThereDownloadsNothing() throws Exception {
        // An origin with no file behind it gives null rather than an exception.
        assertNull(Downloader.download(DocumentAccessTest.origin(SERVER, "vault", "none.txt")));
    }
}
