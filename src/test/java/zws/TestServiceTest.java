package zws;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestServiceTest {
    @Test
    public void webSphereTestRunsOnTheTestServiceAndOnlyReportsARefusal() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            new zws.Test().runWebSphereTest("http://localhost:9080/snoop", "admin", "secret");
            assertEquals("", printed.toString());
            // without a URL the service refuses the test; the failure is printed, not thrown
            new zws.Test().runWebSphereTest("", "admin", "secret");
            assertTrue(printed.toString().contains("no test URL"));
        } finally {
            System.setErr(err);
        }
    }
}
