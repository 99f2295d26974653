/*
 * Enumerated string attribute that stores text unchanged and orders it with String.compareTo, so
 * matching is case sensitive.
 */
package zws.attribute;

/**
 * Enumerated String attribute class.
 * <p>
 * @see zws.attribute.Attribute
 *
 */
public class zwsEnumeratedString extends EnumeratedAttributeBase {

  public zwsEnumeratedString() {;}

  public String getType() {return STRING;}
  
  protected int compareValueTo(String s) {return getValue().compareTo(s);}

  protected String createValue(String s) {
    return s;
  }
}
