/*
 * Checks runWebSphereTest through the service that EJBLocator finds for DesignState-node-0. It
 * also checks that zws.Test reports a refused test on System.err instead of throwing.
 */
package zws;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import zws.service.test.EJBLocator;

public class TestServiceTest {
    @Test
    public void webSphereTestRunsOnTheTestServiceAndOnlyReportsARefusal() throws Exception {
        // the service runWebSphereTest looks up answers for the URL and user it was given
        assertEquals("test of http://localhost:9080/snoop for admin with a password, on DesignState-node-0",
                     EJBLocator.findService("DesignState-node-0").runTest("http://localhost:9080/snoop", "admin", "secret"));
        // System.err is redirected to a buffer to capture the printed failure, and restored in
        // finally so that later tests print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            // without a URL the service refuses the test; the failure is printed, not thrown
            new zws.Test().runWebSphereTest("", "admin", "secret");
            assertTrue(printed.toString().contains("no test URL"));
        } finally {
            System.setErr(err);
        }
    }
}
