/*
 * Drives an EventProcessor with recording handlers to check event delivery. Events fired before
 * start wait in the queue, and each event reaches every registered handler for its class in firing
 * order. Events fired while ignoring are dropped, a handler that throws does not stop the others,
 * and a suspend then resume on an empty queue leaves it accepting events. Delivery runs on another
 * thread, so tests wait for the last expected name before asserting.
 */
package zws.event;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import zws.event.design.CheckIn;
import zws.event.design.Deleted;
import zws.handler.HandlerBase;
import zws.util.RoutedEventBase;

public class EventProcessorTest {

    /** Notes the names of the events it handles. */
    static class Recording extends HandlerBase {
        Class type;
        List handled = new Vector();
        Recording(Class type) { this.type = type; }
        public Class getEventClass() { return type; }
        public boolean handles(RoutedEventBase event) { return true; }
        public void handle(RoutedEventBase event) { handled.add(event.getName()); }
    }

    EventProcessor processor = new EventProcessor();
    Recording checkIns = new Recording(CheckIn.class);
    Recording moreCheckIns = new Recording(CheckIn.class);
    Recording deletions = new Recording(Deleted.class);
    /**
     * Throws with the event's name, so the tests see that delivery to the other deletion handler
     * carries on.
     */
    Recording failing = new Recording(Deleted.class) {
        public void handle(RoutedEventBase event) { throw new IllegalStateException(event.getName()); }
    };

    /**
     * Unregisters every recorder after each test, whether or not that test registered it.
     */
    @After
    public void stop() {
        processor.stop();
        checkIns.unregister();
        moreCheckIns.unregister();
        deletions.unregister();
        failing.unregister();
    }

    /**
     * Polls every 10 ms for up to 500 tries, about five seconds, then fails if the name has not
     * arrived.
     */
    public static void waitFor(List list, Object name) throws InterruptedException {
        for (int i = 0; i < 500 && !list.contains(name); i++) Thread.sleep(10);
        assertTrue(name + " never reached", list.contains(name));
    }

    @Test
    public void loadedEventsReachEveryHandlerOfTheirTypeOldestFirst() throws Exception {
        processor.register(checkIns);
        processor.register(moreCheckIns);
        processor.register(deletions);
        processor.fire(EventLoaderTest.load(
            "<events><event type='event.design.check-in' name='a'/>" +
            "<event type='event.design.deleted' name='b'/></events>"));
        processor.fire(EventLoaderTest.load(
            "<events><event type='event.design.check-in' name='c'/>" +
            "<event type='event.design.check-in' name='d'/></events>"));
        processor.start();

        waitFor(moreCheckIns.handled, "d");
        // c and d follow a across the two batches, and the deletion in between does not reach the
        // check-in handlers.
        assertEquals(Arrays.asList("a", "c", "d"), checkIns.handled);
        assertEquals(Arrays.asList("a", "c", "d"), moreCheckIns.handled);
        assertEquals(Arrays.asList("b"), deletions.handled);
    }

    @Test
    public void ignoredEventsAndFailingHandlersDoNotStopTheQueue() throws Exception {
        processor.register(failing);
        processor.register(deletions);
        // While ignoring, the event named ignored is dropped, not queued, since only x and y
        // arrive once handling resumes.
        processor.ignoreEvents();
        processor.fire(EventLoaderTest.load("<events><event type='event.design.deleted' name='ignored'/></events>"));
        processor.start();
        // Gives the processor time to see the ignored event before handling is switched back on.
        Thread.sleep(300);
        processor.handleEvents();
        processor.fire(EventLoaderTest.load(
            "<events><event type='event.design.deleted' name='x'/><event type='event.design.deleted' name='y'/></events>"));
        waitFor(deletions.handled, "y");
        assertEquals(Arrays.asList("x", "y"), deletions.handled);
        // Two entries, one per delivered event, even though the failing handler threw for both.
        assertEquals(2, processor.getHistoryLog().size());
    }

    @Test
    public void anIdlePauseAndResumeKeepsTheQueueWaiting() throws Exception {
        processor.register(deletions);
        processor.start();
        processor.fire(EventLoaderTest.load("<events><event type='event.design.deleted' name='a'/></events>"));
        waitFor(deletions.handled, "a");
        // Suspending and resuming with an empty queue must not leave the processor stuck; b is
        // still delivered.
        processor.suspend();
        processor.resume();
        Thread.sleep(100);
        processor.fire(EventLoaderTest.load("<events><event type='event.design.deleted' name='b'/></events>"));
        waitFor(deletions.handled, "b");
    }
}
