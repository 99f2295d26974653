/*
 * Integer attribute that stores each value in Integer's decimal form and compares values
 * numerically.
 */
package zws.attribute;

import zws.exception.InvalidValue;

/**
 * Integer attribute class.
 *
 */
public class zwsInteger extends AttributeBase {

  public zwsInteger() {;}

  public String getType() {return INTEGER;}
  
  protected String createValue(String s) throws InvalidValue {
    try {
      int i = Integer.valueOf(s).intValue();
  
      // "007" becomes "7"; text beyond the int range throws NumberFormatException and becomes
      // InvalidValue.
      return "" + i;
    } catch (NumberFormatException e) {
      throw new InvalidValue(s + " is not readable as an Integer");
    }
  }

  protected int compareValueTo(String s) {
    // Only the argument parse is inside the try; a bad argument prints its trace and returns 1.
    int val = Integer.valueOf(this.getValue()).intValue();
    
    try {
      int comp = Integer.valueOf(s).intValue();
      
      if (val < comp) return -1;
      else if (val != comp) return 1;
      else return 0;
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return 1;
    }
  }  
}
