/*
 * Checks that InstanceCreator builds the named class and sets each attribute as a bean property.
 * When creation fails, the CreateException names the failing attribute or class and still carries
 * the half-built object.
 */
package zws.xml.op.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import zws.action.condition.comparison.IsEqual;

public class InstanceCreatorTest
{
	@Test
	public void createsBeanAndSetsProperties() throws Exception
	{
		// A LinkedHashMap sets properties in the order put, which the second test relies on.
		Map attrs = new LinkedHashMap();
		attrs.put("value", "x");
		attrs.put("ignoreCase", Boolean.FALSE);
		// ignoreCase is given as a Boolean and arrives as a boolean property.
		IsEqual cond = (IsEqual)new InstanceCreator("zws.action.condition.comparison.IsEqual", attrs).process();
		assertEquals("x", cond.getValue());
		assertFalse(cond.getIgnoreCase());
	}

	@Test
	public void failedAttributeKeepsPartlyInitializedObject() throws Exception
	{
		Map attrs = new LinkedHashMap();
		attrs.put("value", "x");
		// IsEqual has no colour property. Setting value comes first, so it is already done when
		// colour fails.
		attrs.put("colour", "red");
		try
		{
			new InstanceCreator("zws.action.condition.comparison.IsEqual", attrs).create();
			fail();
		}
		catch (CreateException e)
		{
			assertTrue(e.getMessage().contains("colour=red"));
			// The exception's result is the object as it stood when creation failed.
			assertEquals("x", ((IsEqual)e.getResult()).getValue());
		}
		try
		{
			new InstanceCreator("no.such.Class").create();
			fail();
		}
		catch (CreateException e)
		{
			// For a class that cannot be found, the message names the class.
			assertTrue(e.getMessage().contains("no.such.Class"));
		}
	}
}
