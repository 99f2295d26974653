/*
 * Subclasses give the separator, the type and the tag name. Children are held in the order added,
 * and a child learns its parent only through add.
 */
package zws.folder;

import java.util.Collection;
import java.util.Vector;

/**
 * A named folder in a tree. The path is the parent's path, the separator and the name; a folder
 * without a parent has its name as its path.
 */
public abstract class Folder implements java.io.Serializable
{
	public abstract String getPathSeparator();

	public abstract String getType();

	protected abstract String getTagName();

	public String getName() { return name; }
	public void setName(String s) { name = s; }

	public Folder getParent() { return parent; }

	public String getPath()
	{
		if (null == parent) return name;
		// With root "a", child "b" and separator "/", the child's path is "a/b"; each level adds
		// one recursive call.
		return parent.getPath() + getPathSeparator() + name;
	}

	/**
	 * Makes this folder the child's parent.
	 */
	public void add(Folder child)
	{
		child.parent = this;
		children.add(child);
	}

	public boolean hasChildren() { return !children.isEmpty(); }

	public Collection getChildren() { return children; }

	private String name = null;
	private Folder parent = null;
	private Collection children = new Vector();
}
