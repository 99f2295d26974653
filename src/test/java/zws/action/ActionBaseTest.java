/*
 * Checks how ActionBase, used through IsEqual, resolves a property from several sources and parses
 * term expressions. setUp puts a MetadataBase under CTX_METADATA and two plain keys into the
 * DomainContext the action uses.
 */
package zws.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import zws.action.condition.comparison.IsEqual;
import zws.action.util.PrintLine;
import zws.application.Names;
import zws.data.MetadataBase;
import zws.util.DomainContext;

public class ActionBaseTest
{
	private DomainContext ctx = new DomainContext();
	private IsEqual action = new IsEqual();

	@Before
	public void setUp()
	{
		MetadataBase md = new MetadataBase();
		md.set("part", "from-meta");
		ctx.set(Names.CTX_METADATA, md);
		ctx.set("key", "from-ctx");
		ctx.set("default-key", "from-default");
		action.setContext(ctx);
	}

	@Test
	public void resolvesPropertyFromEachSourceInTurn() throws Exception
	{
		// Sources are added one at a time, and each new one takes over the result: context
		// default, then operation, context key, metadata and finally the literal value.
		action.setCtxDefaultValue("default-key");
		assertEquals("from-default", action.getRequired("value"));
		PrintLine op = new PrintLine();
		op.setLine("from-op");
		action.setValueOp(op);
		assertEquals("from-op", action.getRequired("value"));
		action.setCtxValue("key");
		assertEquals("from-ctx", action.getRequired("value"));
		action.setMetaValue("part");
		assertEquals("from-meta", action.getRequired("value"));
		action.setValue("literal");
		assertEquals("literal", action.getRequired("value"));
	}

	@Test
	public void parsesLiteralMetaAndContextLists() throws Exception
	{
		// Terms joined by | are concatenated. Quoted literals keep their text, and meta[part] and
		// ctx[ key ] are looked up, with spaces inside the brackets ignored. This gives a-,
		// from-meta, -, from-ctx.
		assertEquals("a-from-meta-from-ctx", action.parse("'a-' | meta[part] |'-'| ctx[ key ]"));
		// With true as the second argument, the bare x and the | stay as written and only ctx[key]
		// is replaced.
		assertEquals("x|from-ctx", action.parse("x|ctx[key]", true));
		try
		{
			action.parse("ctx[missing]");
			fail();
		}
		catch (Exception e)
		{
			// The error message names the key that is absent from the context.
			assertTrue(e.getMessage().contains("missing"));
		}
	}

	@Test(expected = Exception.class)
	public void unresolvedPropertyThrows() throws Exception
	{
		// A context key with no entry makes getRequired throw rather than return null.
		action.setCtxValue("no-such-key");
		action.getRequired("value");
	}
}
