/*
 * Checks the external-program and file ops. ExecShell runs a program and reports its exit code or
 * a timeout, Gzip compresses a file in a working directory, CopyFile copies a directory with its
 * bytes intact, and DeleteFile removes directories under rules. The test needs sh and sleep on the
 * path, and works in a JUnit temporary folder.
 */
package zws.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zws.application.Names;
import zws.exception.CanNotDo;

public class FileOpsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void externalProgramIsWaitedForOrTimedOut() throws Exception {
        ExecShell shell = new ExecShell();
        shell.setExecutable("sh");
        shell.addCommandLineArgument("-c");
        shell.addCommandLineArgument("echo out; exit 3");
        shell.execute();
        // sh exits with 3, and waitFor returns that exit code; the echoed output does not affect
        // it.
        assertEquals(3, shell.waitFor());

        ExecShell slow = new ExecShell();
        slow.setExecutable("sleep");
        slow.addCommandLineArgument("5");
        slow.execute();
        // sleep runs for 5 seconds, far beyond the 300 ms limit, so timeout returns the timed-out
        // key rather than an exit code.
        assertEquals(Names.keyPROCESS_TIMED_OUT, slow.timeout(300));
    }

    @Test
    public void gzipLeavesTheZippedTarget() throws Exception {
        Files.write(tmp.newFile("stuff.tar").toPath(), "data".getBytes());
        Gzip gzip = new Gzip();
        gzip.setWorkingDirectory(tmp.getRoot());
        gzip.setTarget("stuff.tar");
        gzip.execute();
        // The compressed file is expected next to the target, named with .gz appended.
        assertTrue(new File(tmp.getRoot(), "stuff.tar.gz").isFile());
    }

    @Test
    public void copyKeepsBytesAndDeleteNeedsLeaveForFullDirectories() throws Exception {
        File src = tmp.newFolder("src");
        // The bytes include a zero and values above 127, so any text conversion during the copy
        // would change them.
        byte[] bytes = { (byte)0x89, 'P', 'N', 'G', 0, (byte)0xE9 };
        Files.write(new File(src, "a.png").toPath(), bytes);
        File to = new File(tmp.getRoot(), "to");
        CopyFile copy = new CopyFile();
        copy.setSource(src);
        copy.setToDir(to);
        copy.execute();
        // Copying a directory into "to" puts the directory itself under it, so the file ends up at
        // to/src/a.png.
        assertArrayEquals(bytes, Files.readAllBytes(new File(to, "src/a.png").toPath()));

        DeleteFile delete = new DeleteFile();
        delete.setFile(to);
        try {
            // Without deleteIfNotEmpty, deleting a directory that still holds files throws, and
            // the directory is left in place.
            delete.execute();
            fail("a full directory is kept");
        } catch (Exception e) {
            assertTrue(to.exists());
        }
        delete.setDeleteIfNotEmpty(true);
        delete.execute();
        assertEquals(Boolean.TRUE, delete.getResult());
        assertFalse(to.exists());

        // The file-system root is refused with CanNotDo, even though deleteIfNotEmpty is still
        // set.
        delete.setFile(new File("/"));
        try {
            delete.execute();
            fail();
        } catch (CanNotDo e) {
        }
    }
}
