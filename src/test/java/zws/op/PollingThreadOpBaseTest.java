/*
 * Takes PollingThreadOpBase through running, paused and stopped with a Poller that counts calls to
 * executePolling. It checks that control calls return without waiting for a sleeping loop and that
 * ThreadedOpBase logs a failure thrown by its run.
 */
package zws.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zws.exception.InvalidState;

public class PollingThreadOpBaseTest
{
	static class Poller extends PollingThreadOpBase
	{
		/**
		 * volatile because the polling thread writes the count and the test thread reads it.
		 */
		volatile int polls = 0;

		protected void executePolling()
		{
			polls++;
		}
	}

	private static void waitFor(Poller p, int polls) throws Exception
	{
		for (int i = 0; i < 100 && p.polls < polls; i++) Thread.sleep(50);
		assertTrue(p.polls >= polls);
	}

	@Test
	public void pollsUntilSuspendedStoppedOrShutDown() throws Exception
	{
		Poller p = new Poller();
		p.setRunPeriod(1);
		p.execute();
		assertEquals("running", p.getRunningState());
		waitFor(p, 2);
		p.suspend();
		assertEquals("paused", p.getRunningState());
		// Two 1200 ms waits with no new polls show that suspend holds the loop.
		Thread.sleep(1200);
		int paused = p.polls;
		Thread.sleep(1200);
		assertEquals(paused, p.polls);
		p.resume();
		waitFor(p, paused + 1);
		p.stop();
		assertEquals("stopped", p.getRunningState());
		try
		{
			// resume works only from paused; after stop it throws InvalidState, and start is the
			// way back to running.
			p.resume();
			assertTrue(false);
		}
		catch (InvalidState e)
		{
		}
		p.start();
		waitFor(p, paused + 2);
		p.shutdown();
		assertEquals("stopped", p.getRunningState());
	}

	@Test
	public void controlCallsDoNotWaitForTheSleepingLoop() throws Exception
	{
		Poller p = new Poller();
		// shutdown on a poller that was never executed must not throw.
		p.shutdown();
		p = new Poller();
		p.setRunPeriod(30);
		p.execute();
		waitFor(p, 1);
		// By now the loop is in its long sleep of period 30; stop must return within a second
		// instead of waiting that out.
		Thread.sleep(1500);
		long start = System.currentTimeMillis();
		p.stop();
		assertTrue(System.currentTimeMillis() - start < 1000);
	}

	@Test
	public void threadedOpLogsFailureOfItsRun() throws Exception
	{
		ThreadedOpBase op = new ThreadedOpBase() {
			public void executeRun() throws Exception
			{
				throw new Exception("boom");
			}
		};
		op.execute();
		op.getThread().join(5000);
		assertEquals(1, op.getFailures().size());
	}
}
