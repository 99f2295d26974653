/*
 * Holds a change order's own metadata, inherited from MetadataBase, plus the metadata of its
 * affected items in the order they were added. Adding the same item twice stores it twice, since a
 * Vector keeps duplicates.
 */
package zws.data.eco;

import java.util.Collection;
import java.util.Vector;

import zws.data.Metadata;
import zws.data.MetadataBase;

/**
 * Change order: its own metadata and the metadata of the items it affects.
 */
public class ECO extends MetadataBase{

  /**
   * Null until the first item is added.
   */
  public Collection getAffectedItems(){
    return affectedItems;
  }

  public void addAffectedItem(Metadata item){
    if(null == affectedItems){
      affectedItems = new Vector();
    }
    affectedItems.add(item);
  }

  private Collection affectedItems = null;
}
