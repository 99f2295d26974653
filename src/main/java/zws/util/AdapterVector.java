/*
 * A Vector that, on add, stores a fresh copy of a prototype adapter bound to the object instead of
 * the object itself.
 */
package zws.util;

import java.util.Collection;
import java.util.Vector;

/**
 * Stores, for each object added, a copy of the prototype adapted to it.
 */
public class AdapterVector extends Vector implements AdapterCollection
{
  public AdapterVector(AdapterPrototype p)
  {
    prototype = p;
  }

  public boolean add(Object o)
  {
    // Copying first leaves the prototype itself unbound and gives every element its own adapter.
    AdapterPrototype a = (AdapterPrototype)prototype.copy();
    try
    {
      a.adapt(o);
    }
    catch(Exception e)
    {
      // add cannot declare checked exceptions, so adapt failures leave as unchecked ones and
      // nothing is added.
      throw new IllegalArgumentException(e);
    }
    return super.add(a);
  }

  public void bind(Collection c) { addAll(c); }
  /**
   * A new prototype affects only elements added after this call.
   */
  public void setAdapterPrototype(AdapterPrototype p) { prototype = p; }
  public Adapter getAdapterPrototype() { return prototype; }

  private AdapterPrototype prototype;
}
