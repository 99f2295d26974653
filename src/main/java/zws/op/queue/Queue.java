package zws.op.queue;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Vector;

import zws.op.ThreadedOpBase;

/**
 * Runs one worker thread per Queue that passes each added object to the QueueOp, one at a time, in
 * the order add() received them. add() may be called from any thread.
 */
public class Queue
{
	//	Public methods
	/**
	 * Constructor taking an operatation which will process each
	 * object in this Queue in the order they are added. This
	 * operation will not return but will continue operate on
	 * the contents of this Queue until the application is
	 * terminated.
	 *
	 * @param	op		Queue operation
	 */
	public Queue(QueueOp op)
	{
		queue = new LinkedList();
		QueueThread qThread = new QueueThread(op);
		try {
			// If starting the worker fails, the error is only printed. The Queue is still
			// constructed and add() keeps accepting objects.
			qThread.execute();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds an object to this Queue to be processes.
	 *
	 * @param	o	Object to be processed
	 */
	public void add(Object o)
	{
		synchronized(queue) {
			queue.addLast(o);
			// Only one worker waits on this lock, so notify() is enough to wake it.
			queue.notify();
		}
	}

	/**
	 * Returns all objects in this Queue.
	 *
	 * @return	a Collection of objects in this Queue.
	 */
	public Collection getQueue()
	{
		Collection c = new Vector();
		// The item being processed comes first, then the waiting items in FIFO order.
		if (null != currentItem) {
			c.add(currentItem);
		}
		if (null != queue) {
			// add and the worker change the list under its lock, so it is copied under it too.
			synchronized(queue) {
				c.addAll(queue);
			}
		}
		return c;
	}

	//	Private methods
	private class QueueThread extends ThreadedOpBase
	{
		public QueueThread(QueueOp op)
		{	qOp = op;	}

		public void executeRun()
		{
			while (true) {
				Object next = null;
				// wait for next object
				synchronized(queue) {
					// This is a loop rather than an if, so a spurious wakeup or a swallowed
					// interrupt goes back to waiting instead of removing from an empty list.
					while (queue.isEmpty()) {
						try {

							queue.wait();
						}
						catch (InterruptedException ignore) {}
					}
					next = queue.removeFirst();
					// Set before the lock is released, so the item stays visible to getQueue()
					// while it is processed.
					currentItem = next;
				}
				// process object
				try {
					qOp.processNext(next);
					results.add(qOp.getResult());
				}
				catch (RuntimeException e) {
					// Failures are only printed, so one bad item never stops the loop and adds no
					// result.
					e.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// Cleared whether processing succeeded or failed.
				currentItem = null;
			}
		}

		QueueOp		qOp = null;
	}


	//	Private data
	private LinkedList queue = null;
	private Object			currentItem = null;
	private Collection results = Collections.synchronizedCollection(new Vector());
}
