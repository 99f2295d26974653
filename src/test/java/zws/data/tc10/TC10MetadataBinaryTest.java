/*
 * Checks how a TC10MetadataBinary describes the file behind an item. Name, base name and extension
 * come from the item's name, and the file type from its FILE_TYPE field. Availability and download
 * follow the origin's location, which may be a plain path or a file URI.
 */
package zws.data.tc10;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.origin.WorkspaceOrigin;

public class TC10MetadataBinaryTest {

    @Test
    public void describesTheFileOfAnItem() throws Exception {
        WorkspaceOrigin o = new WorkspaceOrigin();
        o.setName("bracket.drw");
        o.setLocation("/no/such/folder");
        MetadataBase item = new MetadataBase();
        item.setOrigin(o);
        item.setName("bracket.drw.3");
        item.set(Metadata.FILE_TYPE, "drawing");

        TC10MetadataBinary binary = new TC10MetadataBinary(item);

        assertSame(o, binary.getSource());
        assertEquals("bracket.drw.3", binary.getFilename());
        assertEquals("bracket.drw", binary.getBaseName());
        // The name is split at its final dot, so bracket.drw.3 gives base bracket.drw and
        // extension 3.
        assertEquals("3", binary.getExtention());
        assertEquals("drawing", binary.getFileType());
        assertNull(binary.getURL());
        // While the location points nowhere, the binary is unavailable and download gives null
        // instead of throwing.
        assertFalse(binary.isAvailable());
        assertNull(binary.download());

        // an existing file is downloaded and exported, by path or as a URL
        File file = File.createTempFile("bracket", ".drw");
        Files.writeString(file.toPath(), "drawing data");
        // The binary reads the location from the origin each time, so changing it after
        // construction makes the file available.
        o.setLocation(file.getPath());
        assertTrue(binary.isAvailable());
        assertEquals("drawing data", new String(binary.download().readAllBytes()));
        File copy = new File(file.getPath() + ".copy");
        o.setLocation(file.toURI().toString());
        // exportBinary returns the destination file it was given, after writing the contents
        // there.
        assertSame(copy, o.exportBinary(copy));
        assertEquals("drawing data", Files.readString(copy.toPath()));
        copy.delete();
        file.delete();
    }
}
