/*
 * Boolean attribute that stores its value as the TRUE or FALSE constant and orders false before
 * true.
 */
package zws.attribute;

/**
 * Boolean attribute class.
 *
 */
public class zwsBoolean extends AttributeBase {

  public zwsBoolean() {;}

  public String getType() {return BOOLEAN;}
  
  protected String createValue(String s) {
    Boolean b = Boolean.valueOf(s);
  
    // Boolean.valueOf is true only for "true" ignoring case, so "yes" or null become FALSE.
    return b.booleanValue() ? TRUE : FALSE;
  }

  protected int compareValueTo(String s) {
    boolean b = Boolean.valueOf(getValue()).booleanValue();

    boolean comp = Boolean.valueOf(s).booleanValue();
    
    if (b == comp) return 0;
    else if (b) return 1;
    else return -1;
  } 
}
