/*
 * Wraps one Metadata record as a leaf in a tree of TreeNode objects, and copies the record's
 * origin and name into this node's own metadata when it is built. Level and root are found by
 * walking parent links upward, and height by recursing into the children. All three therefore
 * depend on whoever builds the tree calling setParent and setChildren. Adding children always
 * throws.
 */
package zws.data.configuration;

import java.util.Iterator;
import java.util.SortedSet;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.exception.UnsupportedOperation;
import zws.util.tree.TreeNode;

/**
 * Tree node holding one record: it answers with the record's fields, origin and name.
 */
public class MetadataNodeBase
	extends MetadataBase
	implements MetadataNode
{
	protected MetadataNodeBase() {}

	public MetadataNodeBase(Metadata metadata)
	{
		super(metadata);
		setOrigin(metadata.getOrigin());
		setName(metadata.getName());
		data = metadata;
	}

	/**
	 * The wrapped record.
	 */
	public Object getData() { return data; }

	/**
	 * Counts the edges up to the root: a node with no parent is level 0, and its child is level 1.
	 */
	public int getLevel() { return (null == parent) ? 0 : parent.getLevel() + 1; }

	public int getHeight()
	{
		if (!hasChildren()) { return 0; }
		int height = 0;
		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			// A leaf child reports 0, so a node whose children are all leaves has height 1.
			height = Math.max(height, ((TreeNode) i.next()).getHeight());
		}
		return height + 1;
	}

	public TreeNode getParent() { return parent; }

	public void setParent(TreeNode node) { parent = node; }

	public boolean hasChildren() { return (null != children) && !children.isEmpty(); }

	/**
	 * Null until setChildren is called.
	 */
	public SortedSet getChildren() { return children; }

	protected void setChildren(SortedSet nodes) { children = nodes; }

	public TreeNode getRootNode() { return (null == parent) ? this : parent.getRootNode(); }

	/**
	 * A record node is a tip node: it takes no children.
	 */
	public void add(TreeNode node) throws Exception { throw new UnsupportedOperation("add", "record node"); }

	public void add(Object datum) throws Exception { throw new UnsupportedOperation("add", "record node"); }

	private Metadata data = null;
	private TreeNode parent = null;
	private SortedSet children = null;
}
