/*
 * Checks that PrintLine returns the context value as its result and also prints it on System.out,
 * labelled ctx- plus the key.
 */
package zws.action.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import zws.util.DomainContext;

public class PrintLineTest
{
	@Test
	public void printLinePrintsLabelledValue() throws Exception
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is captured and restored in finally, and the printed text is checked only
		// after restoring.
		System.setOut(new PrintStream(out, true));
		try
		{
			DomainContext ctx = new DomainContext();
			ctx.set("k", "v");
			PrintLine line = new PrintLine();
			line.setContext(ctx);
			line.setCtxLine("k");
			line.execute();
			assertEquals("v", line.getResult());
		}
		finally
		{
			System.setOut(old);
		}
		assertEquals("ctx-k=v", out.toString().trim());
	}
}
