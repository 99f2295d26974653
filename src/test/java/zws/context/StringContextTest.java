/*
 * Checks that a StringContext survives a round trip through its string form, including spaces,
 * quotes and XML-special characters. It also checks that a non-string key is stored by its text,
 * that unparsable input leaves existing values alone, and that a plain Context looks up through
 * its parent.
 */
package zws.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StringContextTest
{
	@Test
	public void stringFormReadsBackIntoProperties() throws Exception
	{
		StringContext ctx = new StringContext();
		ctx.set("a", "1");
		ctx.set("b", "x y");
		ctx.set("c", "say \"<a & b>\"");
		StringContext copy = new StringContext();
		copy.setProperties(ctx.getProperties());
		assertEquals("1", copy.get("a"));
		assertEquals("x y", copy.get("b"));
		assertEquals("say \"<a & b>\"", copy.get("c"));
		Map numbered = new HashMap();
		numbered.put(Integer.valueOf(7), "seven");
		copy.set(numbered);
		assertEquals("seven", copy.get("7"));
		// Malformed text leaves the properties read earlier in place.
		copy.setProperties("<broken");
		assertEquals("1", copy.get("a"));
	}

	@Test
	public void contextLooksUpThroughParents()
	{
		Context parent = new Context();
		parent.set("a", "p");
		parent.set("b", "p");
		Context child = new Context();
		child.setParent(parent);
		// A null set in the child hides the parent's value instead of falling through to it.
		child.set("b", null);
		assertEquals("p", child.get("a"));
		assertNull(child.get("b"));
		assertTrue(child.contains("a"));
		assertFalse(parent.contains("c"));
		// Asking with a default also records the key, so c appears in getProperties afterwards.
		assertEquals("d", child.getString("c", "d"));
		assertTrue(child.getProperties().containsKey("c"));
	}
}
