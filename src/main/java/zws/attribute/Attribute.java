/*
 * Declares a named, typed attribute whose value is kept as a String, which setValue may reject
 * with InvalidValue and compareTo orders against a string.
 */
package zws.attribute;

import java.io.Serializable;

import zws.exception.InvalidValue;

/**
 * Interface to attribute type.
 */
public interface Attribute extends Serializable {

  public String getName();

  public void setName(String name);

  public String getType();

  public String getValue();

  public void setValue(String value) throws InvalidValue;

  public boolean getIsEnumerated();

  public int compareTo(String value);
}
