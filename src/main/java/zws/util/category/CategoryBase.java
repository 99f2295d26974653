/*
 * A tree of named categories. Each node keeps its children in a name-ordered set and a link to its
 * parent, and addSubCategory is the one place that sets that link and rejects duplicate names. The
 * TreeNode methods walk these links: level goes up, height goes down. The generic add methods
 * build categories of the node's own class.
 */
package zws.util.category;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import zws.exception.DuplicateName;
import zws.exception.NameNotFound;
import zws.util.tree.TreeNode;

/**
 * A named category whose sub-categories, kept in name order, form a tree.
 */
public abstract class CategoryBase implements Category
{
   public String getName( ) { return name; }
   public void   setName( String name ) { this.name = name; }
   public String getDescription( ) { return description; }
   public void   setDescription( String description ) { this.description = description; }

   public boolean hasSubCategory( String name )
   {
      // Lookup is a linear scan comparing names with equals, not a search in the sorted set.
      return null != lookup( name );
   }

   public Category findSubCategory( String name ) throws NameNotFound
   {
      Category c = lookup( name );
      // The exception carries the missing name and this category's name.
      if ( null == c ) throw new NameNotFound( name, getName() );
      return c;
   }

   public void removeSubCategory( String name ) throws NameNotFound
   {
      Category c = findSubCategory( name );
      children.remove( c );
      // The parent link is cleared after removal, so the detached category counts as a root again.
      c.setParent( null );
   }

   public void addSubCategory( Category category ) throws DuplicateName, Exception
   {
      // The duplicate check comes before setParent, so a rejected category keeps its old parent.
      if ( hasSubCategory( category.getName() ) ) throw new DuplicateName( category.getName(), getName() );
      category.setParent( this );
      children.add( category );
   }

   /**
    * Adds a sub-category of this category's own class.
    */
   public void addSubCategory( String name, String description ) throws DuplicateName, Exception
   {
      // The subclass needs a no-argument constructor callable from here; reflection failures
      // propagate as checked exceptions.
      Category c = (Category) getClass().getDeclaredConstructor().newInstance();
      c.setName( name );
      c.setDescription( description );
      addSubCategory( c );
   }

   private Category lookup( String name )
   {
      Iterator i = children.iterator();
      while ( i.hasNext() ) {
         Category c = (Category) i.next();
         // getName of each child must be non-null, or equals throws here.
         if ( c.getName().equals( name ) ) return c;
      }
      return null;
   }

   //-- TreeNode
   public Object getData( ) { return this; }

   public int getLevel( )
   {
      // The root is level 0. Each step up the parent chain adds one, so a grandchild of the root
      // is 2.
      return ( null == parent ) ? 0 : parent.getLevel() + 1;
   }

   public int getHeight( )
   {
      int h = 0;
      Iterator i = children.iterator();
      while ( i.hasNext() ) h = Math.max( h, ((TreeNode) i.next()).getHeight() + 1 );
      return h;
   }

   public TreeNode getParent( ) { return parent; }
   public void setParent( TreeNode node ) { parent = node; }
   public boolean hasChildren( ) { return !children.isEmpty(); }
   /**
    * Returns the live set, not a copy, so additions made through it skip the duplicate check and
    * the parent link.
    */
   public SortedSet getChildren( ) { return children; }

   public TreeNode getRootNode( )
   {
      // Recurses up the parent chain until it reaches a node with no parent.
      return ( null == parent ) ? this : parent.getRootNode();
   }

   public void add( TreeNode node ) throws Exception
   {
      // A node that is not a Category throws ClassCastException.
      addSubCategory( (Category) node );
   }

   /**
    * Adds a sub-category named after the datum.
    */
   public void add( Object datum ) throws Exception
   {
      // The new child has this category's class, the datum's toString as its name and a null
      // description.
      addSubCategory( datum.toString(), null );
   }

   protected String type = null;
   private String name = null;
   private String description = null;
   private TreeNode parent = null;
   /**
    * The set treats two categories with the same name as one element.
    */
   private SortedSet children = new TreeSet( new ByName() );

   private static class ByName implements Comparator, java.io.Serializable
   {
      public int compare( Object a, Object b )
      {
         // Comparison is by String.compareTo, so upper case sorts before lower case.
         return ((Category) a).getName().compareTo( ((Category) b).getName() );
      }
   }
} // end: class CategoryBase
