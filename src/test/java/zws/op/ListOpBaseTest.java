/*
 * Tests ListOpBase through Evens: storing bound entries after a keep filter and a transform, deep
 * copying of results, and a failure log that rethrows once asked to.
 */
package zws.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

import zws.log.failure.Failure;

public class ListOpBaseTest
{
	/** Keeps even numbers of the binding and stores them doubled. */
	public static class Evens extends ListOpBase
	{
		public void execute() throws Exception
		{
			// Storage has to be set up before storeAll; with [1, 2, 3, 4], keep passes 2 and 4 and
			// transform stores them as 4 and 8.
			initializeStorage();
			storeAll(getBindingList());
		}

		protected boolean keep(Object entry)
		{
			return 0 == ((Integer)entry).intValue() % 2;
		}

		protected Object transform(Object entry)
		{
			return Integer.valueOf(2 * ((Integer)entry).intValue());
		}
	}

	@Test
	public void storesKeptTransformedEntriesAndCopiesDeep() throws Exception
	{
		Evens op = new Evens();
		op.bind(Arrays.asList(new Integer[] { 1, 2, 3, 4 }));
		op.execute();
		assertEquals(Arrays.asList(new Integer[] { 4, 8 }), op.getResults());
		Evens copy = (Evens)op.copy();
		// The copy's results are a separate but equal list.
		assertNotSame(op.getResults(), copy.getResults());
		assertEquals(op.getResults(), copy.getResults());
		try
		{
			// After execute the storage already exists, so setting it up again with a new list
			// must throw.
			op.initializeStorage(new java.util.Vector());
			fail();
		}
		catch (Exception e)
		{
		}
	}

	@Test
	public void failureIsLoggedAndRethrownWhenAsked() throws Exception
	{
		Evens op = new Evens();
		// Logged before throwOnFailure is set, so only recorded; the second failure is recorded
		// and rethrown, which makes two.
		op.log(new Failure(new Exception("first")));
		op.throwOnFailure(true);
		try
		{
			op.log(new Failure(new Exception("second")));
			fail();
		}
		catch (Exception e)
		{
			assertEquals("second", e.getMessage());
		}
		Collection failures = op.getFailures();
		assertEquals(2, failures.size());
		op.clearLogs();
		// After clearLogs, getFailures gives null, not an empty collection.
		assertEquals(null, op.getFailures());
	}
}
