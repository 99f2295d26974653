/*
 * Gives attributes a name and a value held as text. Subclasses name their type, check and
 * normalize each new value in createValue, and compare a text against the current value in
 * compareValueTo.
 */
package zws.attribute;

import zws.exception.InvalidValue;
import zws.property.zwsProperty;

/**
 * Base of the typed attributes: the value is kept as text, converted by createValue and ordered
 * by compareValueTo.
 */
public abstract class AttributeBase implements Attribute {

  /**
   * Type names; string, integer and boolean are the zwsProperty names.
   */
  public static final String STRING  = zwsProperty.STRING;
  public static final String INTEGER = zwsProperty.INTEGER;
  public static final String FLOAT   = "float";
  public static final String DATE    = "date";
  public static final String BOOLEAN = zwsProperty.BOOLEAN;

  public static final String TRUE  = "true";
  public static final String FALSE = "false";

  public abstract String getType();

  protected abstract String createValue(String s) throws InvalidValue;

  protected abstract int compareValueTo(String s);

  public String getName() {return name;}

  public void setName(String s) {name = s;}

  public String getValue() {return value;}

  public void setValue(String s) throws InvalidValue {
    // If createValue throws InvalidValue, the old value is kept, since the field is assigned only
    // on success.
    value = createValue(s);
  }

  public boolean getIsEnumerated() {return false;}

  public int compareTo(String s) {return compareValueTo(s);}

  private String name = null;

  protected String value = null;
}
