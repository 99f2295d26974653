/*
 * Checks Loader, which reads an XML configuration and uses a tag map file to turn each element
 * into calls. It creates the instance-of class, sets attributes as properties, and passes the
 * object to a target or a static method. setUp reinitializes Configurator and writes inner.zws,
 * the tag map both tests use. The first test chains a nested load through an outer configuration;
 * the second checks the messages for rejected input.
 */
package zws.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zws.application.messageconstants.MessageConstants;
import zws.application.theme.Text;
import zws.application.theme.Themes;

public class LoaderTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Before
	public void setUp() throws Exception
	{
		Configurator.reinitialize();
		// Under this map, theme objects go to Themes.add and need a name. text goes to its
		// parent's add, with bold parsed as boolean and defaulting to false. The text of font
		// becomes the parent's font property, and message entries go to MessageConstants.add.
		write("inner.zws", "<instructions>"
			+ "<themes ignore='true'/>"
			+ "<theme instance-of='zws.application.theme.Theme' class='zws.application.theme.Themes' static-method='add'><name required='true'/></theme>"
			+ "<text instance-of='zws.application.theme.Text' target='add'><name/><bold type='boolean' default='false'/></text>"
			+ "<font action='create-string' property='font'/>"
			+ "<message instance-of='zws.application.messageconstants.MessageConstant' target-class='zws.application.messageconstants.MessageConstants' static-method='add'><id/><message/></message>"
			+ "</instructions>");
	}

	@Test
	public void nestedLoadCreatesAndWiresObjects() throws Exception
	{
		write("outer.zws", "<instructions>"
			+ "<configuration instance-of='zws.application.Configurator'><base-path/></configuration>"
			+ "<load instance-of='zws.application.Loader' method='load'><config required='true'/><tag-map required='true'/></load>"
			+ "</instructions>");
		// The base path points at the temporary folder, so the nested load finds inner.xml and
		// inner.zws by relative name.
		write("outer.xml", "<configuration base-path='" + dir.getRoot().getPath() + "'><load config='inner.xml' tag-map='inner.zws'/></configuration>");
		write("inner.xml", "<themes><theme name='dark'><text name='title' bold='true'><font>Arial</font></text></theme>"
			+ "<message id='greet' message='Hello {who}'/></themes>");

		Loader.load(new File(dir.getRoot(), "outer.xml"), new File(dir.getRoot(), "outer.zws"));

		Text title = Themes.find("dark").get("title");
		assertEquals("Arial", title.getFont());
		assertTrue(title.isBold());
		Map params = new HashMap();
		params.put("who", "you");
		// The {who} placeholder is filled from the params map, giving "Hello you".
		assertEquals("Hello you", MessageConstants.resolve("greet", params));
	}

	@Test
	public void missingRequiredAttributeOrUnknownTagFails() throws Exception
	{
		// One failure each: a missing required attribute, an element with no mapping, and an
		// attribute the mapping does not declare.
		assertLoadFails("<themes><theme/></themes>", "Missing required attribute name in element: theme");
		assertLoadFails("<themes><palette/></themes>", "No tag mapping for element: palette");
		assertLoadFails("<themes><theme name='a' colour='red'/></themes>", "Unknown attribute colour in element: theme");
	}

	private void assertLoadFails(String config, String message) throws Exception
	{
		write("bad.xml", config);
		try
		{
			Loader.load(new File(dir.getRoot(), "bad.xml"), new File(dir.getRoot(), "inner.zws"));
			// Using the config as fail's message shows which input was wrongly accepted.
			fail(config);
		}
		catch (Exception e)
		{
			// The exception message doubles as the assertion message, so a mismatched message is
			// shown when the check fails.
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	private void write(String name, String text) throws Exception
	{
		FileWriter w = new FileWriter(new File(dir.getRoot(), name));
		w.write(text);
		w.close();
	}
}
