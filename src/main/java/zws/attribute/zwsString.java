/*
 * String attribute that stores text unchanged and orders it with String.compareTo, which is case
 * sensitive.
 */
package zws.attribute;

/**
 * String attribute class.
 *
 */
public class zwsString extends AttributeBase {

  public zwsString() {;}

  public String getType() {return STRING;}
  
  protected int compareValueTo(String s) {return getValue().compareTo(s);}

  protected String createValue(String s) {
    return s;
  }
}
