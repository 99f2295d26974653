/*
 * Checks that Version reports the project version found on the class path.
 */
package zws;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {
    @Test
    public void versionIsReadFromTheClassPath() {
        assertEquals("1.0-SNAPSHOT", new Version().getVersion());
    }
}
