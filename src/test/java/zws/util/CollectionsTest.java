/*
 * Checks the adapting and transforming collections, StreamableCollection, TokenPool and
 * WaitForThreads. The Upper op serves as adapter, transformer and prototype, so each assertion on
 * text reads back the upper-cased input it was given.
 */
package zws.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

import zws.exception.NoMoreTokens;
import zws.exception.WaitedTooLong;
import zws.op.OpBase;
import zws.util.stream.StreamableCollection;

public class CollectionsTest {
    /** Holds the text of what it is adapted to, in upper case. */
    public static class Upper extends OpBase implements AdapterPrototype, Transformer {
        /**
         * Set only by adapt, so transform and toString return null until adapt has run.
         */
        String text;
        public void adapt(Object o) { text = o.toString().toUpperCase(); }
        public Object transform() { return text; }
        public void execute() { }
        public String toString() { return text; }
    }

    @Test
    public void collectionsAdaptTransformAndCopyWhatTheyStore() {
        // Each added element is adapted through the Upper prototype. Elements a and b become two
        // distinct Upper objects, which shows the prototype is copied per element and not shared.
        AdapterVector adapted = new AdapterVector(new Upper());
        adapted.add("a");
        adapted.add("b");
        assertEquals("[A, B]", adapted.toString());
        assertNotSame(adapted.get(0), adapted.get(1));

        // Elements are transformed to upper case and kept in reverse order, so x and y print as
        // [Y, X].
        TransformerTreeSet sorted = new TransformerTreeSet(java.util.Comparator.reverseOrder());
        sorted.setTransformer(new Upper());
        sorted.addAll(Arrays.asList("x", "y"));
        assertEquals("[Y, X]", sorted.toString());

        PrototypeVector prototypes = new PrototypeVector();
        Upper u = new Upper();
        u.adapt("p");
        prototypes.add(u);
        // copyNext gives back a different object that still holds the prototype's text, P.
        Object copy = prototypes.prototypeIterator().copyNext();
        assertNotSame(u, copy);
        assertEquals("P", copy.toString());
    }

    @Test
    public void streamableCollectionAdaptsAndIteratorRemovesTheLastReturned() {
        StreamableCollection stream = new StreamableCollection();
        stream.setAdapter(new Upper());
        stream.add("a");
        stream.add("b");
        // item(0) returns the adapted form of a, not the string that was added.
        assertEquals("A", stream.item(0).toString());

        Iterator i = stream.iterator();
        Object first = i.next();
        // remove drops the element the last next returned. The same iterator then goes on to B and
        // ends, so removing does not skip or repeat elements.
        i.remove();
        assertFalse(stream.contains(first));
        assertEquals(1, stream.size());
        assertEquals("B", i.next().toString());
        assertFalse(i.hasNext());
    }

    @Test
    public void tokenPoolHandsOutAtMostItsTokens() throws Exception {
        // The pool holds one token. A second take without a wait throws NoMoreTokens at once, and
        // a take with a 50 ms wait throws WaitedTooLong once the wait runs out.
        TokenPool pool = new TokenPool(1);
        Object token = pool.takeToken();
        try {
            pool.takeToken();
            fail();
        } catch (NoMoreTokens e) {
        }
        try {
            pool.takeToken(50);
            fail();
        } catch (WaitedTooLong e) {
        }
        pool.releaseToken(token);
        // After release, the same token object comes back, within the 50 ms wait.
        assertSame(token, pool.takeToken(50));
    }

    @Test
    public void waitForThreadsEndsAfterEveryThread() throws Exception {
        // An array, so the anonymous threads can write their flags through the final reference.
        final boolean[] done = new boolean[2];
        WaitForThreads waiter = new WaitForThreads();
        for (int n = 0; n < 2; n++) {
            final int k = n;
            Thread t = new Thread() { public void run() {
                // The threads sleep 100 and 200 ms, so they end at different times and the waiter
                // must outlast both.
                try { Thread.sleep(100 * (k + 1)); } catch (InterruptedException e) { }
                done[k] = true;
            } };
            t.start();
            waiter.addThread(t);
        }
        waiter.execute();
        // execute waits on its own thread. Joining that thread is what makes both flags readable
        // as true.
        waiter.getThread().join();
        assertTrue(done[0] && done[1]);
    }
}
