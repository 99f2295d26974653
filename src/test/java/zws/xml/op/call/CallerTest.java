package zws.xml.op.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import zws.action.condition.FALSE;
import zws.action.condition.comparison.IsEqual;
import zws.action.condition.logical.AND;
import zws.application.messageconstants.MessageConstant;
import zws.application.messageconstants.MessageConstants;
import zws.context.Context;
import zws.util.KeyValue;

public class CallerTest
{
	@Test
	public void choosesOverloadByRuntimeTypeAndWrapsPrimitives() throws Exception
	{
		Context ctx = new Context();
		new Caller(ctx, "set", new Object[] { new KeyValue("a", "1") }).invoke();
		Map map = new HashMap();
		map.put("b", "2");
		new Caller(ctx, "set", new Object[] { map }).invoke();
		assertEquals("1", ctx.get("a"));
		assertEquals("2", ctx.get("b"));

		IsEqual cond = new IsEqual();
		PropertySetter setter = new PropertySetter("ignoreCase");
		setter.setTargetObject(cond);
		setter.resetParameters(new Object[] { Boolean.FALSE });
		setter.set();
		assertFalse(cond.getIgnoreCase());

		AND and = new AND();
		Caller add = new AddInvoker();
		add.setTargetObject(and);
		add.resetParameters(new Object[] { new FALSE() });
		add.invoke();
		assertFalse(and.isTrue());

		StaticMethodCaller register = new StaticMethodCaller(MessageConstants.class, "add");
		register.resetParameters(new Object[] { new MessageConstant("caller-test", "m", "d") });
		register.invoke();
		assertEquals("m", MessageConstants.resolve("caller-test"));
	}

	@Test
	public void failuresBecomeCallExceptions() throws Exception
	{
		try
		{
			new Caller(new IsEqual(), "setIgnoreCase", new Object[] { "yes" }).invoke();
			fail();
		}
		catch (CallException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("No method"));
		}
		try
		{
			new Caller(new IsEqual(), "setType", new Object[] { "date" }).invoke();
			fail();
		}
		catch (CallException e)
		{
			assertTrue(e.getCause().getMessage().startsWith("Type date is not yet supported"));
		}
		try
		{
			new AddInvoker().invoke();
			fail();
		}
		catch (CallException e)
		{
		}
	}
}
