/*
 * Sorted-set form of a transformer collection; its extra bind overload takes a sorted set rather
 * than any collection.
 */
package zws.util;

import java.io.Serializable;
import java.util.SortedSet;

public interface TransformerSortedSet
    extends TransformerCollection, SortedSet, Serializable

{
  public void bind(SortedSet ss)
    ;
  public Transformer getTransformer()
    ;
  public void setTransformer(Transformer transformer)
    ;
}
