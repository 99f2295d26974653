/*
 * Integer attribute bounded by the enumeration rules of EnumeratedAttributeBase, storing each
 * value in the decimal form that Integer produces.
 */
package zws.attribute;

import zws.exception.InvalidValue;

/**
 * Enumerated Integer attribute class.
 * <p>
 * @see zws.attribute.Attribute
 *
 */
public class zwsEnumeratedInteger extends EnumeratedAttributeBase {

  public zwsEnumeratedInteger() {;}

  public String getType() {return INTEGER;}
  
  protected String createValue(String s) throws InvalidValue {
    try {
      int i = Integer.valueOf(s).intValue();
  
      // "007" becomes "7". Text beyond the int range, such as "3000000000", throws
      // NumberFormatException, which becomes InvalidValue.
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
