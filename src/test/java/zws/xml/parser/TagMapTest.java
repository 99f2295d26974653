/*
 * Checks that TagMap reads an instruction mapping. Each tag yields an action that makes an object,
 * a target that attaches it to its parent, and attribute mappings from its child elements. Invalid
 * mappings throw TagMapException.
 */
package zws.xml.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.xml.sax.InputSource;

import zws.xml.op.NoOp;
import zws.xml.op.call.AddInvoker;
import zws.xml.op.call.Caller;
import zws.xml.op.call.NoOpCommand;
import zws.xml.op.call.PropertySetter;
import zws.xml.op.call.StaticMethodCaller;
import zws.xml.op.create.InstanceCreator;
import zws.xml.op.create.XMLStringCreator;

public class TagMapTest
{
	/**
	 * Filled by load, each keyed by tag name. attributes holds, per tag, a map from attribute name
	 * to AttributeMapping.
	 */
	private Map actions = new HashMap();
	private Map targets = new HashMap();
	private Map attributes = new HashMap();

	private void load(String xml) throws Exception
	{
		// Wraps the given tags in an instructions root, so each test can pass bare tags.
		new TagMap().load(new InputSource(new StringReader("<instructions>" + xml + "</instructions>")), actions, targets, attributes);
	}

	@Test
	public void readsActionsTargetsAndAttributeMappings() throws Exception
	{
		// instance-of with target add gives a creator and an add invoker. A child element maps an
		// attribute; break-on-exception becomes the property breakOnException, and its boolean
		// default t is read as true. ignore TRUE, in any case, ignores the tag. class with
		// static-method gives a static caller. property condition gives the setter setCondition.
		load("<list instance-of='zws.action.ActionListBase' target='add'><name/><break-on-exception type='boolean' default='t'/></list>"
			+ "<line action='create-string' method='setName'/>"
			+ "<skip ignore='TRUE'/>"
			+ "<theme instance-of='zws.application.theme.Theme' class='zws.application.theme.Themes' static-method='add'/>"
			+ "<step action='new-instance' class='zws.action.util.PrintLine'/>"
			+ "<kept instance-of='zws.action.condition.TRUE' ignore='false' property='condition'/>");

		assertTrue(actions.get("list") instanceof InstanceCreator);
		assertTrue(targets.get("list") instanceof AddInvoker);
		TagMap.AttributeMapping m = (TagMap.AttributeMapping)((Map)attributes.get("list")).get("break-on-exception");
		assertEquals("breakOnException", m.getPropertyName());
		assertEquals(Boolean.TRUE, m.getDefaultValue());
		assertTrue(actions.get("line") instanceof XMLStringCreator);
		assertEquals("setName", ((Caller)targets.get("line")).getCommandName());
		assertTrue(actions.get("skip") instanceof NoOp);
		assertTrue(targets.get("skip") instanceof NoOpCommand);
		assertTrue(targets.get("theme") instanceof StaticMethodCaller);
		// a class named by "class" alone is created and not attached
		assertEquals("zws.action.util.PrintLine", ((InstanceCreator)actions.get("step")).getFqcn());
		assertTrue(targets.get("step") instanceof NoOpCommand);
		// ignore="false" does not ignore the target
		assertEquals("setCondition", ((PropertySetter)targets.get("kept")).getCommandName());
	}

	@Test
	public void rejectsInvalidMappings() throws Exception
	{
		// Rejected in turn: a tag defined twice, an attribute both required and defaulted, an int
		// default that is not a number, a class that does not exist, a tag with no action, and a
		// no-op action with a target.
		assertRejected("<a ignore='true'/><a ignore='true'/>");
		assertRejected("<a instance-of='zws.action.condition.TRUE'><name required='true' default='x'/></a>");
		assertRejected("<a instance-of='zws.action.condition.TRUE'><size type='int' default='big'/></a>");
		assertRejected("<a instance-of='no.such.Class'/>");
		assertRejected("<a/>");
		assertRejected("<a ignore='true' /><b action='no-op' target='somewhere'/>");
	}

	private void assertRejected(String xml) throws Exception
	{
		// Cleared so that entries left by one rejected case cannot affect the next.
		actions.clear();
		targets.clear();
		attributes.clear();
		try
		{
			load(xml);
			fail(xml);
		}
		catch (TagMapException e)
		{
		}
	}
}
