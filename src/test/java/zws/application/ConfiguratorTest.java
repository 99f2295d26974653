/*
 * Checks that Configurator loads the shipped configuration once, on first use of Properties, into
 * the Server settings. It also checks that a failed load is kept and thrown by the next
 * Configurator.load. reinitialize and Properties.clear start from an empty state, and System.out
 * is captured to count the loading messages.
 */
package zws.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import zws.Server;

public class ConfiguratorTest
{
	@Test
	public void loadsShippedConfigurationOnceIntoServerSettings() throws Exception
	{
		Configurator.reinitialize();
		Properties.clear();
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			// Reading a property triggers the load, and the explicit load that follows must not
			// repeat it; the equal first and last index of "loading /bootstrap.xml" proves it is
			// printed once.
			assertEquals("localhost", Properties.get(Names.SERVER_NAME));
			Configurator.load();
		}
		finally
		{
			System.setOut(old);
		}
		String printed = out.toString();
		assertTrue(printed, printed.contains("CONFIGURATION LOADED OK."));
		assertEquals(printed.indexOf("loading /bootstrap.xml"), printed.lastIndexOf("loading /bootstrap.xml"));
		assertEquals("localhost", Server.getName());
		assertEquals("1099", Server.getJndiPort());
		assertTrue(Server.getServerList().contains("localhost"));
		assertEquals(1, Server.getNodeNumber());
		// A null server list gives an empty list, not an exception; the list is set back
		// afterwards for later tests.
		Properties.set(Names.SERVER_LIST, null);
		assertTrue(Server.getServerList().isEmpty());
		Properties.set(Names.SERVER_LIST, "localhost");

		Loader missing = new Loader();
		missing.setConfig("no-such.xml");
		missing.setTagMap("no-such.zws");
		// Loading missing files does not throw here. The FileNotFoundException appears at the next
		// Configurator.load, and reinitialize clears it afterwards.
		new Configurator().load(missing);
		try
		{
			Configurator.load();
			fail("a failed load is reported");
		}
		catch (java.io.FileNotFoundException expected)
		{
		}
		finally
		{
			Configurator.reinitialize();
		}
	}
}
