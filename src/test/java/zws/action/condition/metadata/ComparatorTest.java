/*
 * Checks the metadata comparators, which compare the metadata under CTX_METADATA with a compare-to
 * given directly or read from a context key. The part helper builds metadata named a.prt with a
 * creation time in milliseconds and a rev value.
 */
package zws.action.condition.metadata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zws.application.Names;
import zws.data.MetadataBase;
import zws.origin.WorkspaceOrigin;
import zws.util.DomainContext;

public class ComparatorTest
{
	private static MetadataBase part(long created, String rev)
	{
		WorkspaceOrigin o = new WorkspaceOrigin();
		o.setName("a.prt");
		o.setTimeOfCreationInMillis(created);
		MetadataBase md = new MetadataBase();
		md.setOrigin(o);
		md.set("rev", rev);
		return md;
	}

	@Test
	public void comparesGrabbedMetadataWithCompareTo() throws Exception
	{
		DomainContext ctx = new DomainContext();
		ctx.set(Names.CTX_METADATA, part(1, "A"));
		ctx.set("other", part(2, "A"));
		IsEqual equal = new IsEqual();
		equal.setContext(ctx);
		equal.setCtxCompareTo("other");
		// The two parts differ only in creation time and still count as equal. A different rev (B)
		// makes them unequal.
		assertTrue(equal.isTrue());
		equal.setCompareTo(part(2, "B"));
		assertFalse(equal.isTrue());
		IsEarlier earlier = new IsEarlier();
		earlier.setContext(ctx);
		earlier.setCtxDefaultCompareTo("other");
		// Created at 1 ms against 2 ms, the context's metadata is earlier than other.
		assertTrue(earlier.isTrue());
	}
}
