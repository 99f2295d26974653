/*
 * Checks that the TimerTask from Task.getTask calls execute on every timer tick. It keeps the
 * exception thrown by a run and does not let it end the timer.
 */
package zws.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskTest
{
	@Test
	public void timerRunsTheTaskAndKeepsItsException() throws Exception
	{
		// Two runs are required. Had the first exception escaped run, the timer thread would have
		// stopped and the latch would never reach zero.
		final CountDownLatch ran = new CountDownLatch(2);
		Task task = new Task() {
			public void execute() throws Exception
			{
				ran.countDown();
				throw new Exception("run " + ran.getCount());
			}
		};
		Timer timer = new Timer(true);
		timer.schedule(task.getTask(), 0, 50);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		timer.cancel();
		// Gives a run still in progress time to finish after cancel. "run 0" is expected because
		// the second run counts the latch down to zero before it throws.
		Thread.sleep(100);
		assertEquals("run 0", task.getTask().getException().getMessage());
	}
}
