/*
 * Checks Call, which runs a program and waits for it, taking its arguments from the results of its
 * PrintLine children. It also checks Launch, which starts a program without waiting.
 */
package zws.action.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zws.util.DomainContext;

public class CallTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static PrintLine arg(String s)
	{
		PrintLine line = new PrintLine();
		line.setLine(s);
		return line;
	}

	@Test
	public void runsProgramWithOpArgumentsAndWaits() throws Exception
	{
		DomainContext ctx = new DomainContext();
		ctx.set("dir", dir.getRoot().getPath());
		Call call = new Call();
		call.setContext(ctx);
		call.setExecutable("/bin/sh");
		call.setCtxWorkingDirectory("dir");
		call.add(arg("-c"));
		// With sh -c, the next two arguments become $0 and $1, so out.txt receives "two words x".
		// The space inside "two words" shows that each argument is passed whole.
		call.add(arg("printf \"$0 $1\" > out.txt"));
		call.add(arg("two words"));
		call.add(arg("x"));
		call.execute();
		assertEquals("two words x", new String(Files.readAllBytes(new File(dir.getRoot(), "out.txt").toPath())));
	}

	@Test
	public void launchDoesNotWait() throws Exception
	{
		Launch launch = new Launch();
		launch.setContext(new DomainContext());
		launch.setExecutable("/bin/sleep");
		launch.add(arg("3"));
		long start = System.currentTimeMillis();
		launch.execute();
		// sleep 3 takes 3000 ms, so finishing in under 2500 ms shows that execute returned before
		// the process ended.
		assertTrue(System.currentTimeMillis() - start < 2500);
	}
}
