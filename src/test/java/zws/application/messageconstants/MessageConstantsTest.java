package zws.application.messageconstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import zws.application.graphics.GraphicsTheme;
import zws.application.graphics.GraphicsThemes;
import zws.application.theme.Text;

public class MessageConstantsTest
{
	@Test
	public void registriesFindByNameAndResolveParameters() throws Exception
	{
		MessageConstants.add(" copy-failed ", "Copy of {file} to {dir} failed", "when a copy fails");
		Map params = new HashMap();
		params.put("file", "a.prt");
		assertEquals("Copy of a.prt to {dir} failed", MessageConstants.resolve("copy-failed", params));
		assertEquals("Copy of {file} to {dir} failed", MessageConstants.resolve(" copy-failed"));
		assertNull(MessageConstants.resolve("unknown"));

		GraphicsTheme theme = new GraphicsTheme();
		theme.setName("plain");
		GraphicsThemes.add(theme);
		assertEquals(theme, GraphicsThemes.find("plain"));

		Text text = new Text();
		text.set("FONT-FAMILY", "Arial");
		text.set("weight", "bold");
		text.set("style", "none");
		assertEquals("Arial", text.getFont());
		assertEquals("bold", text.getWeight());
		assertEquals("none", text.getStyle());
	}
}
