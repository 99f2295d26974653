/*
 * Checks that a Queue hands added items to its QueueOp's processNext in order, goes on past an
 * item whose processing throws, and that a QueueOp can't be run through execute.
 */
package zws.op.queue;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.exception.UnsupportedOperation;

public class QueueTest
{
	static class Collect extends QueueOp
	{
		List items = new Vector();

		public void processNext(Object item) throws Exception
		{
			if ("bad".equals(item)) throw new Exception("bad item");
			items.add(item);
		}
	}

	@Test
	public void workerProcessesItemsInOrderPastFailures() throws Exception
	{
		Collect op = new Collect();
		Queue q = new Queue(op);
		q.add("a");
		q.add("bad");
		q.add("b");
		q.add("c");
		// Waits up to 100 times 20 ms, about two seconds, for the three good items.
		for (int i = 0; i < 100 && op.items.size() < 3; i++) Thread.sleep(20);
		assertEquals(java.util.Arrays.asList(new Object[] { "a", "b", "c" }), op.items);
	}

	@Test(expected = UnsupportedOperation.class)
	public void queueOpCannotBeExecutedDirectly()
	{
		new Collect().execute();
	}
}
