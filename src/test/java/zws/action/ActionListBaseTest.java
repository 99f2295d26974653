/*
 * Checks that ActionListBase runs its actions in order on its context and collects each result,
 * and that the results restart on every execute. It also checks how setBreakOnException decides
 * whether a failing action ends the run.
 */
package zws.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import zws.action.condition.TRUE;
import zws.action.condition.comparison.IsEqual;
import zws.action.util.PrintLine;
import zws.util.DomainContext;

public class ActionListBaseTest
{
	@Test
	public void runsActionsInOrderOnSharedContext() throws Exception
	{
		DomainContext ctx = new DomainContext();
		ctx.set("k", "v");
		PrintLine line = new PrintLine();
		line.setCtxLine("k");
		ActionListBase list = new ActionListBase();
		list.setContext(ctx);
		list.add(line);
		list.add(new TRUE());
		list.execute();
		// PrintLine yields the context value v and TRUE yields Boolean.TRUE, in the order they
		// were added.
		assertEquals(Arrays.asList(new Object[] { "v", Boolean.TRUE }), list.getResults());
		list.execute();
		// A second execute leaves two results, not four, so the results are cleared on each run.
		assertEquals(2, list.getResults().size());
	}

	@Test
	public void firstFailingActionEndsTheList() throws Exception
	{
		ActionListBase list = new ActionListBase();
		list.setContext(new DomainContext());
		list.add(new TRUE());
		// An IsEqual with nothing set fails. Under the default setting the run stops after the
		// first TRUE, leaving one result.
		list.add(new IsEqual());
		list.add(new TRUE());
		try
		{
			list.execute();
			fail();
		}
		catch (Exception e)
		{
			assertEquals(1, list.getResults().size());
		}
		// With breaking off, the failure goes to getFailures and the run continues to the last
		// TRUE.
		list.setBreakOnException(false);
		list.execute();
		assertEquals(Arrays.asList(new Object[] { Boolean.TRUE, Boolean.TRUE }), list.getResults());
		assertEquals(1, list.getFailures().size());
	}
}
