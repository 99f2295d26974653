/*
 * Checks that DatasourceAccess maps an IntralinkOrigin to the very same shared IntralinkAccess
 * object, and maps any other origin type, here an AgileOrigin, to null.
 */
package zws;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import zws.origin.AgileOrigin;
import zws.origin.IntralinkOrigin;

public class DatasourceAccessTest {
    @Test
    public void intralinkOriginGetsTheIntralinkAccess() {
        assertSame(IntralinkAccess.getAccess(), DatasourceAccess.getDatasourceAccess(new IntralinkOrigin()));
    }

    @Test
    public void otherOriginGetsNoAccess() {
        assertNull(DatasourceAccess.getDatasourceAccess(new AgileOrigin()));
    }
}
