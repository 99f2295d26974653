/*
 * Date attribute that stores the text unchanged and orders values with String.compareTo, so "9"
 * sorts after "10".
 */
package zws.attribute;

import zws.exception.InvalidValue;

/**
 * Date attribute class.
 *
 */
public class zwsDate extends AttributeBase {

  public zwsDate() {;}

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
