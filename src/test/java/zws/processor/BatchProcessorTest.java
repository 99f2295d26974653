/*
 * Checks that BatchProcessor runs its whole batch once per run context, in order of runs and then
 * of actions, on copies of the actions, so the added prototype never gets a context. Two actions
 * and runs "a" and "b" must give a, a, b, b.
 */
package zws.processor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import zws.action.ActionBase;
import zws.util.DomainContext;

public class BatchProcessorTest
{
	/**
	 * Static because copies of Record run and not the instances added; it is cleared first since
	 * it outlives the test.
	 */
	static List seen = new Vector();

	/** Records the context value "k" of each run. */
	public static class Record extends ActionBase
	{
		public void execute()
		{
			seen.add(getContext().get("k"));
		}
	}

	private static DomainContext run(String k)
	{
		DomainContext ctx = new DomainContext();
		ctx.set("k", k);
		return ctx;
	}

	@Test
	public void runsCopiesOfTheBatchForEachRun() throws Exception
	{
		seen.clear();
		BatchProcessor p = new BatchProcessor();
		Record prototype = new Record();
		p.add(prototype);
		p.add(new Record());
		p.addRun(run("a"));
		p.addRun(run("b"));
		p.execute();
		assertEquals(Arrays.asList(new Object[] { "a", "a", "b", "b" }), seen);
		assertEquals(null, prototype.getContext());
	}
}
