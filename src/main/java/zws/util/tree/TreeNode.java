package zws.util.tree;

import java.io.Serializable;
import java.util.SortedSet;

/**
 * TreeNode provides methods supporting tree structures.
 *  Note that the set implementation being used has to guarantee
 *  the order of the collection. The interface has been kept simple
 *  to allow for sub-classing to define more specialized funtions like:
 *
 *   Object childAt(int layer)
 *   int indexOfData(Object obj)
 *   int indexofNode(TreeNode node)
 *   TreeNode getParent(Object datum)
 *   TreeNode getParentNode(TreeNode node)
 *
 */
public interface TreeNode 
    extends Serializable {

        
    /**
     * Returns the data Object (or content object or root object).
     */
    public Object getData();

        
    /**
     * Returns the layer in the tree.
     *   A root node is considered to have a level of 0.
     */
    public int getLevel();
    
    /**
     * Returns the number of layers BELOW a node.
     *   For a root node this is the height of
     *   the tree below this node.
     */
    public int getHeight();

        
    
    /** 
     * Returns the parent node or null if none.
     */
    public TreeNode getParent();
    
    /**
     * Counterpart of getParent; a root node has a null parent. getLevel and getRootNode are both
     * defined relative to the root, so changing the parent changes them for this node and its
     * whole subtree. This contract does not add the node to the new parent's children; add covers
     * that side.
     */
    public void setParent(TreeNode node);
 
        
    /**
     * Returns whether this node has children (false for a tip node).
     */
    public boolean hasChildren();

        
    /**
     * Returns the child nodes (or an empty set if no children exist).
     */
    public SortedSet getChildren();

        
    /**
     * Returns the root node for this tree.
     */
    public TreeNode getRootNode();
            

    /**
     * Add a child node to this tree.
     */
    public void add(TreeNode node)
        throws Exception;

    /**
     * Add an object to this tree.
     */
    public void add(Object datum)
        throws Exception;
        
}
