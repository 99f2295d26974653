/*
 * Marker type for a tree node that is also metadata, with no members of its own.
 */
package zws.data.configuration;

public interface MetadataNode extends zws.data.Metadata, zws.util.tree.TreeNode {}
