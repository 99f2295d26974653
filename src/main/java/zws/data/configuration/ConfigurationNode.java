/*
 * Contract for a tree node that is also metadata and sorts placed metadata into a hierarchy by key
 * fields. A node is first given its key settings through defineKeyFields, then its own key values
 * from a sample record through defineKey; HistoryBase does these in that order for each new child
 * before placing into it. After that, place files metadata under the node, keyMatches tests
 * whether a record belongs there, and select or selectDefault choose one record by origin or by
 * default.
 */
package zws.data.configuration;

public interface ConfigurationNode
	extends zws.data.Metadata, zws.util.tree.TreeNode
{
	public abstract void select(zws.origin.Origin origin) throws Exception;

	public abstract void selectDefault() throws Exception;

	public abstract zws.data.Metadata getFirst();

	public abstract boolean contains(zws.origin.Origin origin);

	public abstract void place(zws.data.Metadata metadata) throws zws.exception.MismatchedKey, Exception;

	/**
	 * Takes the node-level key fields, the one field name read from each child record, and the
	 * child-level key fields; RevisionSetBase orders its children by the last of these.
	 */
	public abstract void defineKeyFields(String nodeLevelKeyFields, String childLevelKeyFieldname, String childLevelKeyFields);

	public abstract void defineKey(zws.data.Metadata metadata);

	public abstract boolean keyMatches(zws.data.Metadata metadata);

	public abstract boolean keyMatchesConfiguration(zws.data.Metadata metadata);

	public abstract String getKey();

	public abstract String getNodeLevelKeyFieldname();

	public abstract String getChildLevelKeyFieldname();

	public abstract String getParentLevelKeyFields();

	public abstract String getNodeLevelKeyFields();

	public abstract String getChildLevelKeyFields();

	public abstract boolean getAscendingOrder();

	public abstract void setAscendingOrder(boolean ascending_order);
}
