/*
 * Declares a named, described tree node whose sub-categories are found by name, with lookups and
 * removals throwing NameNotFound and additions throwing DuplicateName.
 */
package zws.util.category;

import zws.exception.DuplicateName;
import zws.exception.NameNotFound;
import zws.util.tree.TreeNode;

public interface Category extends TreeNode
{
   /**
    * The subclasses shown set this lazily on the first call, each to its own fixed label.
    */
   public String getType( );

   public String getName( );
   public void   setName( String name );

   public String getDescription( );
   public void   setDescription( String description );

   public boolean hasSubCategory( String name );

   public Category findSubCategory( String name ) throws NameNotFound;

   public void removeSubCategory( String name ) throws NameNotFound;

   public void addSubCategory( Category category ) throws DuplicateName, Exception;

   /**
    * Takes the new sub-category as a name and description instead of a ready Category.
    */
   public void addSubCategory( String name, String description) throws DuplicateName, Exception;
} // end: interface Category
