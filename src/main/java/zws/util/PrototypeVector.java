/*
 * A Vector of Prototype elements. Each copy method walks the elements in order through
 * prototypeIterator and collects the chosen kind of copy into a new Vector, so the prototypes
 * themselves are never returned.
 */
package zws.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A Vector of Prototypes that hands out copies of them.
 */
public class PrototypeVector extends Vector implements PrototypeCollection
{
  public PrototypeVector()
  {
  }

  public Collection copyPrototypes() { return copies(0); }
  public Collection shallowCopyPrototypes() { return copies(1); }
  public Collection deepCopyPrototypes() { return copies(2); }

  /**
   * kind selects the copy: 0 calls copy, 1 calls shallowCopy, and any other value calls deepCopy.
   * The results keep element order.
   */
  private Collection copies(int kind)
  {
    Vector v = new Vector();
    PrototypeIterator i = prototypeIterator();
    while(i.hasNext())
      v.add(0 == kind ? i.copyNext() : 1 == kind ? i.shallowCopyNext() : i.deepCopyNext());
    return v;
  }

  public PrototypeIterator prototypeIterator()
  {
    // The iterator runs over this vector itself, so remove deletes from it, and changing the
    // vector during a walk fails the way Vector's iterator does.
    final Iterator i = iterator();
    return new PrototypeIterator()
    {
      public boolean hasNext() { return i.hasNext(); }
      public Object next() { return i.next(); }
      public void remove() { i.remove(); }
      // Each copy method also advances the iterator. An element that is not a Prototype throws
      // ClassCastException here.
      public Object copyNext() { return ((Prototype)next()).copy(); }
      public Object shallowCopyNext() { return ((Prototype)next()).shallowCopy(); }
      public Object deepCopyNext() { return ((Prototype)next()).deepCopy(); }
    };
  }
}
