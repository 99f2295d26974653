/*
 * Adds an enumeration of allowed values to an attribute whose value is a String. Subclasses supply
 * createValue, which normalizes text or rejects it. setValue, addEnumeration and compareValueTo
 * all pass input through createValue, so stored values and enumeration entries share one form.
 * When the bounded flag is on, setValue accepts only values already in the enumeration. The
 * enumeration itself answers the navigation and listing queries.
 */
package zws.attribute;

import java.util.Collection;
import java.util.Iterator;

import zws.exception.EndOfList;
import zws.exception.InvalidValue;
import zws.exception.NameNotFound;
import zws.exception.StartOfList;
import zws.util.StringValue;

/**
 * Enumerated attribute class.
 * 
 * @see zws.attribute.Attribute
 *
 */
public abstract class EnumeratedAttributeBase extends AttributeBase 
                                          implements EnumeratedAttribute {

  public EnumeratedAttributeBase() {;}

  public abstract String getType();
  
  protected abstract String createValue(String s) throws InvalidValue;

  public void setValue(String s) throws InvalidValue {
    // The input is normalized before the membership check, so in an integer subclass "007" matches
    // an entry added as "7". The error message shows the raw input.
    String val = createValue(s);

    // When unbounded, any value that createValue accepts is stored, whether or not it is in the
    // enumeration.
    if (!isBounded)
      value = val;
    else if (!enumeration.contains(val))
        throw new InvalidValue(s + " is not a valid enumerated value");
       else
         value = val;
  }

  public boolean getIsEnumerated() {return true;}

  /**
   * Valid value must be in defined enumeration;
   */
  public boolean getValueIsBoundToEnumeration() {
    return this.isBounded;
  }
  
  /**
   * Make available enumeration a bounding set of valid values. 
   */
  public void setValueIsBoundToEnumeration(boolean b) {
    isBounded = b;
  }

  // Enumeration

  /**
   * Remove all values from this enumeration.
   */
  public void clearEnumeration() {enumeration.clear();}

  public Enumeration getEnumeration() {return enumeration;}

  /**
   * Replaces the enumeration with the given object instead of copying it, so later changes to e
   * affect this attribute.
   */
  public void setEnumeration(Enumeration e) {
    enumeration = e;
  }

  public void addEnumeration(String s) throws InvalidValue {
    enumeration.add(createValue(s));
  }

  public void addEnumeration(StringValue s) throws InvalidValue {
    enumeration.add(createValue(s.getValue()));
  }
  
  protected int compareValueTo(String s) {
    try {
      // Both sides are in normalized form; any failure prints the trace and returns 1.
      return enumeration.compare(getValue(), createValue(s));
    } catch (Exception e) {
      e.printStackTrace();
      return 1;
    }
  }

  /**
   * s is passed as given, not through createValue, so it must already be in stored form, such as
   * "7" rather than "007".
   */
  public String enumBefore(String s) throws NameNotFound, StartOfList {
    return enumeration.itemBefore(s);
  }

  public String enumAfter(String s) throws NameNotFound, EndOfList {
    return enumeration.itemAfter(s);
  }

  public Iterator enumIterator() {
    return enumeration.iterator();
  }

  public Collection enumValues() {
    return enumeration.getValues();
  }

  /**
   * Starts false, so values are unrestricted until setValueIsBoundToEnumeration(true) is called.
   */
  private boolean isBounded = false;
  
  private Enumeration enumeration = new Enumeration();

}
