/*
 * Holds every record of one revision level as MetadataNodeBase children in a TreeSet, ordered by a
 * SortMetadataByKey comparator set to this node's child-level key fields. The revision level is
 * this node's own node-level key value, and each version number is read from a child under the
 * child-level key field name. toString renders the set as a revision-tree element with one version
 * element per child.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public class RevisionSetBase
	extends ConfigurationNodeBase
	implements RevisionSet
{
	public SortedSet getBranches() { return ((zws.data.Metadata) getRootNode()).getBranches(); }

	protected void placeInConfiguration(zws.data.Metadata metadata)
		throws Exception
	{
		// The set is built lazily, so getFirst, getVersions and getVersionNodes see null until the
		// first placement.
		if (null == getChildren())
		{
			setChildren(new TreeSet(getComparator()));
		}

		// Each record is wrapped and given this node as parent; if the comparator ranks it equal
		// to an existing child, TreeSet.add keeps the existing node and the new one is dropped.
		zws.util.tree.TreeNode node = new MetadataNodeBase(metadata);
		node.setParent(this);
		getChildren().add(node);
	}

	
	/**
	 * Returns the child that sorts first under the child-level key fields and the ascending flag.
	 */
	public zws.data.Metadata getFirst()
	{
		if (null == getChildren()) { return null; }
		return (zws.data.Metadata) getChildren().iterator().next();
	}


	public String getRevisionLevel() { return getNodeLevelKeyValue(); }

	public SortedSet getVersionNodes() { return getChildren(); }

	/**
	 * Reads the child-level key field of each child in sort order, so versions "1", "2", "3"
	 * placed in any order come back as [1, 2, 3] when ascending.
	 */
	public Collection getVersions()
	{
		if (null == getChildren()) { return null; }
		
		Collection c = new Vector();
		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			c.add(((zws.data.Metadata) i.next()).get(getChildLevelKeyFieldname()));
		}

		return c;
	}

	/**
	 * Key fields and order are copied into the shared comparator on each call, just before it is
	 * handed to a new TreeSet.
	 */
	protected Comparator getComparator() 
	{ 
		comparator.setKeyFields(getChildLevelKeyFields());
		comparator.setAscendingOrder(getAscendingOrder());
		return comparator;
	}

	public String toString()
	{
		String s = "  <revision-tree revision-level=\"" + getRevisionLevel() + "\">" + NEWLINE;
		// An empty iterator stands in for a null child set, so a node with no placements still
		// prints its opening and closing lines.
		Iterator i = (null == getVersionNodes()) ? new Vector().iterator() : getVersionNodes().iterator();
		while (i.hasNext())
		{
			zws.data.Metadata d = (zws.data.Metadata) i.next();
			// For level "B" holding version "1", the lines read: <revision-tree
			// revision-level="B">, <version number="1" origin="..."/>, </revision-tree>.
			s += "    <version number=\"" + d.get(getChildLevelKeyFieldname()) + "\" origin=\"" + d.getOrigin() + "\"/>" + NEWLINE;
		}
		s += "  </revision-tree>" + NEWLINE;
		return s;
	}

	private static String NEWLINE = zws.application.Names.NEW_LINE;
	private zws.search.sortcomparator.SortMetadataByKey comparator = new zws.search.sortcomparator.SortMetadataByKey();
}
