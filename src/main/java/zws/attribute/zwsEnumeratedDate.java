/*
 * Enumerated date attribute that stores the text unchanged, so enumeration entries must match
 * exactly, and orders values by String.compareTo.
 */
package zws.attribute;

import zws.exception.InvalidValue;

/**
 * Enumerated Date attribute class.
 *
 */
public class zwsEnumeratedDate extends EnumeratedAttributeBase {

  public zwsEnumeratedDate() {;}

  public String getType() {return DATE;}
  
  protected String createValue(String s) throws InvalidValue {
    return s;
  }

  protected int compareValueTo(String s) {
    try {
      String d = createValue(s);
      // Any exception raised here prints its trace and yields 1.
      return this.getValue().compareTo(d);
    } catch (Exception e) {
      e.printStackTrace();
      return 1;
    }
  }  
}
