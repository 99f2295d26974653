/*
 * A TreeSet that, on add, stores what its Transformer makes of each object, sorted by the
 * comparator given at construction.
 */
package zws.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A sorted set of what its Transformer makes of each object added.
 */
public class TransformerTreeSet extends TreeSet implements TransformerSortedSet
{
  public TransformerTreeSet(Comparator c)
  {
    // Order and duplicates are judged on transformed values: a result the comparator ranks equal
    // to a stored one is not added.
    super(c);
  }

  public boolean add(Object o)
  {
    // Follows TransformerVector's rule, so with no transformer the object goes in as it is.
    return super.add(TransformerVector.transform(transformer, o));
  }

  public void bind(Collection c) { addAll(c); }
  public void bind(SortedSet ss) { addAll(ss); }
  public Transformer getTransformer() { return transformer; }
  public void setTransformer(Transformer t) { transformer = t; }

  private Transformer transformer = null;
}
