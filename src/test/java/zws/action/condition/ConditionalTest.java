/*
 * Checks the conditions: the logical operators over TRUE and FALSE children, IsGreaterThan
 * comparing as strings or ints, IsNull on a context value, and LocalFileExists finding a file in a
 * TemporaryFolder by names read from the context. The of helper adds the given numbers of TRUE
 * children, then FALSE children, to an operator and gives it an empty DomainContext.
 */
package zws.action.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zws.action.condition.comparison.IsGreaterThan;
import zws.action.condition.logical.AND;
import zws.action.condition.logical.Logical;
import zws.action.condition.logical.NAND;
import zws.action.condition.logical.NOR;
import zws.action.condition.logical.OR;
import zws.action.condition.logical.XNOR;
import zws.action.condition.logical.XOR;
import zws.util.DomainContext;

public class ConditionalTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static Logical of(Logical op, int trues, int falses)
	{
		for (int i = 0; i < trues; i++) op.add(new TRUE());
		for (int i = 0; i < falses; i++) op.add(new FALSE());
		op.setContext(new DomainContext());
		return op;
	}

	@Test
	public void logicalOperatorsCombineChildren() throws Exception
	{
		assertTrue(of(new AND(), 2, 0).isTrue());
		assertFalse(of(new AND(), 1, 1).isTrue());
		assertTrue(of(new OR(), 1, 1).isTrue());
		assertTrue(of(new NAND(), 1, 1).isTrue());
		assertFalse(of(new NOR(), 1, 1).isTrue());
		// XOR is true with one true child out of three and false with two trues; XNOR gives the
		// opposite on the counts tested below.
		assertTrue(of(new XOR(), 1, 2).isTrue());
		assertFalse(of(new XOR(), 2, 0).isTrue());
		assertTrue(of(new XNOR(), 2, 1).isTrue());
		assertFalse(of(new XNOR(), 1, 1).isTrue());
		// execute stores the outcome of isTrue as a Boolean result.
		Logical and = of(new AND(), 1, 0);
		and.execute();
		assertEquals(Boolean.TRUE, and.getResult());
	}

	@Test
	public void comparesAsStringsOrInts() throws Exception
	{
		IsGreaterThan gt = new IsGreaterThan();
		gt.setContext(new DomainContext());
		gt.setValue("10");
		gt.setCompareTo("9");
		// As strings, 10 is not greater than 9 because the character 1 sorts before 9. With type
		// int, the numbers compare, and 10 > 9.
		assertFalse(gt.isTrue());
		gt.setType("int");
		assertTrue(gt.isTrue());
		IsNull isNull = new IsNull();
		isNull.setContext(new DomainContext());
		// With no compare-to set, IsNull sees null and is true.
		assertTrue(isNull.isTrue());
		isNull.setCtxCompareTo("k");
		// The key is set after setCtxCompareTo, so the context is read when isTrue runs, not when
		// the key is named.
		isNull.getContext().set("k", "v");
		assertFalse(isNull.isTrue());
	}

	@Test
	public void localFileExistsReadsNameFromContext() throws Exception
	{
		FileWriter w = new FileWriter(new File(dir.getRoot(), "a.txt"));
		w.write("12345");
		w.close();
		DomainContext ctx = new DomainContext();
		ctx.set("file", "a.txt");
		ctx.set("dir", dir.getRoot().getPath());
		LocalFileExists exists = new LocalFileExists();
		exists.setContext(ctx);
		exists.setCtxFilename("file");
		exists.setCtxDefaultPath("dir");
		assertTrue(exists.isTrue());
		// a.txt holds five bytes. A minimum of 5 fails while 4 passes, so the size must exceed the
		// minimum.
		exists.setMinimumSize(5);
		assertFalse(exists.isTrue());
		// With the filename key cleared, the default filename key supplies the name instead.
		exists.setCtxFilename(null);
		exists.setCtxDefaultFilename("file");
		exists.setMinimumSize(4);
		assertTrue(exists.isTrue());
	}
}
