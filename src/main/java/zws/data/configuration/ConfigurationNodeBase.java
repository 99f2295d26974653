/*
 * Groups metadata records into a tree ordered by each node's comparator. A node accepts a record
 * whose node-level key matches its own, and subclasses decide in placeInConfiguration where under
 * the node the record goes. defineKeyFields must run before any key is built or compared, since
 * the key helpers read nodeLevelKeyFields. select copies a chosen record's fields and origin into
 * the node after searching the whole subtree for that origin.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import zws.application.Names;
import zws.data.Metadata;
import zws.data.util.MetadataKeyMaker;
import zws.exception.MismatchedKey;
import zws.exception.NameNotFound;
import zws.origin.Origin;
import zws.util.tree.TreeNode;

/**
 * Node of a configuration tree. Its node-level key fields (joined by Names.DELIMITER) hold the
 * values that identify it: the last one is the node-level key field name, the ones before it are
 * the parent level's. For a revision set defined with "name|rev", the revision is the node-level
 * key value. A node whose key is not yet defined takes any record.
 */
public abstract class ConfigurationNodeBase
	extends MetadataNodeBase
	implements ConfigurationNode
{
	protected abstract void placeInConfiguration(Metadata metadata) throws Exception;

	protected abstract Comparator getComparator();

	public void place(Metadata metadata)
		throws MismatchedKey, Exception
	{
		// The exception carries the record's key and this node's key.
		if (!keyMatches(metadata)) { throw new MismatchedKey(makeKey(metadata, nodeLevelKeyFields), getKey()); }
		placeInConfiguration(metadata);
	}

	/**
	 * Parents the child, adds it to the children, then places the metadata in it.
	 */
	protected void placeInNewChild(ConfigurationNode child, Metadata metadata)
		throws Exception
	{
		// The TreeSet positions the child by the comparator when it is inserted and does not
		// re-sort it later, so the fields the comparator reads should be set before this call.
		add(child);
		child.place(metadata);
	}

	public void add(TreeNode node)
		throws Exception
	{
		// The child set is created on first use with the subclass comparator; a child the
		// comparator finds equal to an existing one is silently dropped by the TreeSet.
		if (null == getChildren()) { setChildren(new TreeSet(getComparator())); }
		node.setParent(this);
		getChildren().add(node);
	}

	/**
	 * Plain objects go through place, so a datum that is not Metadata throws ClassCastException.
	 */
	public void add(Object datum) throws Exception { place((Metadata) datum); }

	public void defineKeyFields(String nodeLevelKeyFields, String childLevelKeyFieldname, String childLevelKeyFields)
	{
		this.nodeLevelKeyFields = nodeLevelKeyFields;
		this.childLevelKeyFieldname = childLevelKeyFieldname;
		this.childLevelKeyFields = childLevelKeyFields;
	}

	/**
	 * Takes the node-level key field values of the metadata as this node's fields and key.
	 */
	public void defineKey(Metadata metadata)
	{
		Iterator i = fields(nodeLevelKeyFields).iterator();
		while (i.hasNext())
		{
			String field = (String) i.next();
			set(field, metadata.get(field));
		}
		// For the fields "name|rev", the node's name and rev fields are set from the record, and
		// key is what MetadataKeyMaker builds from both.
		key = makeKey(metadata, nodeLevelKeyFields);
	}

	public boolean keyMatches(Metadata metadata)
	{
		return (null == key) || key.equals(makeKey(metadata, nodeLevelKeyFields));
	}

	/**
	 * True when the metadata has this node's parent-level key values.
	 */
	public boolean keyMatchesConfiguration(Metadata metadata)
	{
		String parentFields = getParentLevelKeyFields();
		// With a single key field there is no parent level, so every record matches.
		if (null == parentFields) { return true; }
		// Uses this node's own fields, which defineKey set from the record the node was made for.
		return makeKey(this, parentFields).equals(makeKey(metadata, parentFields));
	}

	public String getKey() { return key; }

	public String getNodeLevelKeyValue() { return get(getNodeLevelKeyFieldname()); }

	public String getNodeLevelKeyFieldname()
	{
		// With "name|rev" the last delimiter gives "rev"; with no delimiter, lastIndexOf returns
		// -1 and the whole string is returned trimmed.
		int last = nodeLevelKeyFields.lastIndexOf(Names.DELIMITER);
		return nodeLevelKeyFields.substring(last + 1).trim();
	}

	/**
	 * The node-level key fields before the last one, or null when there is only one.
	 */
	public String getParentLevelKeyFields()
	{
		int last = nodeLevelKeyFields.lastIndexOf(Names.DELIMITER);
		// For "name|rev" this is "name"; for "a|b|c" it is "a|b", untrimmed.
		return (-1 == last) ? null : nodeLevelKeyFields.substring(0, last);
	}

	public String getNodeLevelKeyFields() { return nodeLevelKeyFields; }

	public String getChildLevelKeyFieldname() { return childLevelKeyFieldname; }

	public String getChildLevelKeyFields() { return childLevelKeyFields; }

	public boolean getAscendingOrder() { return ascendingOrder; }

	public void setAscendingOrder(boolean ascending_order) { ascendingOrder = ascending_order; }

	/**
	 * This node takes the fields and origin of the record placed under it with that origin.
	 */
	public void select(Origin origin) throws Exception
	{
		Metadata selected = find(origin);
		// An origin found nowhere in the subtree throws NameNotFound and leaves the node
		// unchanged.
		if (null == selected) { throw new NameNotFound(String.valueOf(origin), getKey()); }
		select(selected);
	}

	public void selectDefault() throws Exception { select(getFirst()); }

	public boolean contains(Origin origin) { return null != find(origin); }

	private void select(Metadata selected)
	{
		merge(selected);
		setOrigin(selected.getOrigin());
	}

	private Metadata find(Origin origin)
	{
		if (null == getChildren()) { return null; }
		Iterator i = getChildren().iterator();
		while (i.hasNext())
		{
			Object child = i.next();
			// Searches depth first in comparator order: a nested node is searched completely
			// before its later siblings, and the first record whose origin isTheSameAs the given
			// one is returned.
			if (child instanceof ConfigurationNodeBase)
			{
				Metadata found = ((ConfigurationNodeBase) child).find(origin);
				if (null != found) { return found; }
			}
			else if (origin.isTheSameAs(((Metadata) child).getOrigin()))
			{
				return (Metadata) child;
			}
		}
		return null;
	}

	private static Collection fields(String keyFields)
	{
		Collection c = new Vector();
		StringTokenizer tokens = new StringTokenizer(keyFields, Names.DELIMITER);
		// Tokens are trimmed and empty ones skipped, so "name | rev" gives name and rev.
		while (tokens.hasMoreTokens()) { c.add(tokens.nextToken().trim()); }
		return c;
	}

	private static String makeKey(Metadata metadata, String keyFields)
	{
		MetadataKeyMaker maker = new MetadataKeyMaker();
		maker.setKeyFields(keyFields);
		return maker.makeKey(metadata);
	}

	private String nodeLevelKeyFields = null;
	private String childLevelKeyFieldname = null;
	private String childLevelKeyFields = null;
	private String key = null;
	/**
	 * Descending by default, as RevisionComparator is, so the first child is the latest.
	 */
	private boolean ascendingOrder = false;
}
