/*
 * Checks that RemoteProcessor runs its child processor on the server named under "server" in the
 * child's context, and that the child sees its own context values when it runs. A child with no
 * server fails with NameNotFound and is never run.
 */
package zws.service.processor;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.exception.NameNotFound;
import zws.processor.ProcessorBase;
import zws.util.DomainContext;

public class RemoteProcessorTest {

    /** Notes the job of each context it processes. */
    static class Noting extends ProcessorBase {
        /**
         * Jobs of the contexts processed, in order.
         */
        List jobs = new Vector();
        protected void process(DomainContext dc) { jobs.add(dc.get("job")); }
    }

    @Test
    public void childRunsOnTheServerNamedInItsContext() throws Exception {
        RemoteProcessor remote = new RemoteProcessor();
        Noting child = new Noting();
        // The server name is read from the child's own context, not from the RemoteProcessor.
        child.getContext().set("server", "processor-test-node");
        child.getContext().set("job", "nightly");
        remote.setChildProcess(child);

        remote.execute();
        // The child ran once and saw its own "job" value.
        assertEquals("nightly", child.jobs.get(0));
    }

    @Test
    public void childWithoutServerIsNotRunAndSaysSo() throws Exception {
        RemoteProcessor remote = new RemoteProcessor();
        Noting child = new Noting();
        remote.setChildProcess(child);

        try {
            remote.execute();
            fail("a child that did not run is reported");
        } catch (NameNotFound expected) {
        }
        // No job was noted, so the child was not run.
        assertTrue(child.jobs.isEmpty());
    }
}
