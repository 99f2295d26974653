/*
 * Float attribute bounded by the enumeration rules of EnumeratedAttributeBase, storing each value
 * in the string form that Double produces.
 */
package zws.attribute;

import zws.exception.InvalidValue;

/**
 * Enumerated Float attribute class.
 * <p>
 * @see zws.attribute.Attribute
 *
 */
public class zwsEnumeratedFloat extends EnumeratedAttributeBase {

  public zwsEnumeratedFloat() {;}

  public String getType() {return FLOAT;}
  
  protected String createValue(String s) throws InvalidValue {
    try {
      double d = Double.valueOf(s).doubleValue();
  
      // Normalizes through Double, so "1" and "1.00" both become "1.0" and match the same
      // enumeration entry.
      return "" + d;
    } catch (NumberFormatException e) {
      throw new InvalidValue(s + " is not readable as a Double");
    }
  }

  protected int compareValueTo(String s) {
    // Only the argument parse is inside the try. NaN on either side fails both tests and reaches
    // the != branch, giving 1.
    double val = Double.valueOf(this.getValue()).doubleValue();
    
    try {
      double comp = Double.valueOf(s).doubleValue();
      
      if (val < comp) return -1;
      else if (val != comp) return 1;
      else return 0;
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return 1;
    }
  }  
}
