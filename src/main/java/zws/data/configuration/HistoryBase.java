/*
 * Keeps a history as a sorted set of RevisionSet children, one per distinct revision level,
 * ordered by a RevisionComparator. placeInConfiguration hands each record to the first revision
 * set whose key matches, or builds a new RevisionSetBase keyed from that record, so records
 * sharing a revision level land together. The query methods walk the children in comparator order:
 * revision levels come back in that order, and getFirst takes the first record of the first
 * revision set. Every query returns null until something has been placed.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import zws.data.configuration.comparator.RevisionComparator;

public class HistoryBase
	extends ConfigurationNodeBase
	implements History
{
	public SortedSet getBranches() { return ((zws.data.Metadata) getRootNode()).getBranches(); }

	public SortedSet getRevisionSets() { return getChildren(); }

	public zws.data.Metadata getFirst()
	{
		// A node with no placements has no child set yet, so null is returned rather than a
		// record.
		if (null == getChildren()) { return null; }
		RevisionSet r_tree = (RevisionSet) getChildren().iterator().next();

		return r_tree.getFirst();
	}

	/**
	 * Collects each revision set's level in sort order; with descending order and levels "A", "B",
	 * "C" the result is [C, B, A].
	 */
	public Collection getRevisions()
	{
		if (null == getChildren()) { return null; }
		
		Collection c = new Vector();
		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			c.add(((RevisionSet) i.next()).getRevisionLevel());
		}

		return c;
	}

	/**
	 * revision_number must be non-null because equals is called on it; the versions of the first
	 * set with an equal level are returned, or null when no set matches.
	 */
	public Collection getVersions(String revision_number)
	{
		if (null == getChildren()) { return null; }
		
		Collection c = new Vector();
		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			RevisionSet r_tree = (RevisionSet) i.next();
			if (revision_number.equals(r_tree.getRevisionLevel()))
			{
				return r_tree.getVersions();
			}
		}

		return null;
	}

	protected void placeInConfiguration(zws.data.Metadata metadata)
		throws Exception
	{
		// The child set is built on first placement so its comparator can pick up this node's
		// ascending flag at that time.
		if (null == getChildren())
		{
			setChildren(new TreeSet(getComparator()));
		}

		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			RevisionSet r_tree = (RevisionSet) i.next();
			// The first matching revision set takes the record and the search stops, so one record
			// is never placed in two sets.
			if (r_tree.keyMatches(metadata))
			{
				r_tree.place(metadata);
				return;
			}
		}

		// None of the existing children match the metadata:
		RevisionSet child = new RevisionSetBase();
		// The new set shares this node's key fields and child field name, but sorts its own
		// children by the version field.
		child.defineKeyFields(getNodeLevelKeyFields(), 
			getChildLevelKeyFieldname(), HistoryBase.VERSION);
		child.defineKey(metadata);
		placeInNewChild(child, metadata);
	}

	/**
	 * One comparator instance is reused: each call copies the current ascending flag into it, and
	 * the TreeSet holding the children keeps a reference to that same object.
	 */
	protected Comparator getComparator()
	{
		comparator.setAscendingOrder(getAscendingOrder());
		return comparator;
	}

	public String toString() 
	{ 
		// Joins each revision set's text with no enclosing element; empty before any placement.
		if (null == getChildren()) { return ""; }
		Iterator i = getChildren().iterator();
		String s = "";
		while (i.hasNext())
		{
			s += i.next();
		}
		return s; 
	}

	private RevisionComparator comparator = new RevisionComparator();
	private static String REVISION = "Revision";
	/**
	 * Child-level key field given to every revision set this class creates.
	 */
	private static String VERSION = zws.data.Metadata.VERSION;
	private static String NEWLINE = zws.application.Names.NEW_LINE;
}
