/*
 * A Vector that, on add, stores the Transformer's output for each object; transform is
 * package-level so TransformerTreeSet reuses it.
 */
package zws.util;

import java.util.Collection;
import java.util.Vector;

/**
 * Stores what its Transformer makes of each object added.
 */
public class TransformerVector extends Vector implements TransformerCollection
{
  public TransformerVector()
  {
  }

  public boolean add(Object o)
  {
    return super.add(transform(transformer, o));
  }

  /**
   * The object as the transformer makes it, or the object itself when there is none.
   */
  static Object transform(Transformer t, Object o)
  {
    if(null == t) return o;
    try
    {
      // transform takes no argument, so it works from the object just given to adapt. The same
      // transformer serves every add.
      t.adapt(o);
      return t.transform();
    }
    catch(Exception e)
    {
      // add cannot declare checked exceptions, so adapt or transform failures leave as unchecked
      // ones and nothing is added.
      throw new IllegalArgumentException(e);
    }
  }

  public void bind(Collection c) { addAll(c); }
  public Transformer getTransformer() { return transformer; }
  public void setTransformer(Transformer t) { transformer = t; }

  private Transformer transformer = null;
}
