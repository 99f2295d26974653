/*
 * Keeps distinct string values in a Vector in insertion order and answers questions about their
 * positions: comparison, and the neighbour before or after a value.
 */
package zws.attribute;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.exception.EndOfList;
import zws.exception.NameNotFound;
import zws.exception.StartOfList;

/**
 * Ordered list of distinct values; the order of adding is the order of the values.
 */
public class Enumeration implements Serializable {

  public Enumeration() {;}

  /**
   * Appends the value; a value already held keeps its place.
   */
  public void add(String s) {
    if (!values.contains(s)) values.add(s);
  }

  public boolean contains(String s) {return values.contains(s);}

  public void clear() {values.clear();}

  /**
   * Compares by position, for example with "A", "B", "C" compare("C", "A") is positive. A value
   * not in the list throws NameNotFound.
   */
  public int compare(String a, String b) throws NameNotFound {
    // Equal values give 0; the sign gives the order and the size the distance, so with "A", "B",
    // "C", compare("A", "C") is -2.
    return indexOf(a) - indexOf(b);
  }

  public String itemBefore(String s) throws NameNotFound, StartOfList {
    int i = indexOf(s);
    // The first value has no predecessor, so StartOfList is thrown instead of an index error.
    if (0 == i) throw new StartOfList(s);
    return (String) values.get(i - 1);
  }

  public String itemAfter(String s) throws NameNotFound, EndOfList {
    int i = indexOf(s);
    if (values.size() - 1 == i) throw new EndOfList(s);
    return (String) values.get(i + 1);
  }

  public Iterator iterator() {return values.iterator();}

  /**
   * Returns the live Vector, so changes made through it skip the duplicate check in add.
   */
  public Collection getValues() {return values;}

  protected int indexOf(String s) throws NameNotFound {
    int i = values.indexOf(s);
    if (-1 == i) throw new NameNotFound(s);
    return i;
  }

  protected Vector values = new Vector();
}
