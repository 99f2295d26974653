/*
 * Checks that XMLString escapes the five XML special characters when appending text to a buffer,
 * and that asXMLName trims a name and joins its words with a hyphen.
 */
package zws.xml.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XMLStringTest
{
	@Test
	public void escapesTextAndMakesNames() throws Exception
	{
		StringBuffer b = new StringBuffer("v=");
		XMLString.writeValue("a<b & 'c' \"d\">", b);
		assertEquals("v=a&lt;b &amp; &apos;c&apos; &quot;d&quot;&gt;", b.toString());
		assertEquals("part-number", XMLString.asXMLName(" part number "));
	}
}
