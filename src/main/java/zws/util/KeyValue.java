/*
 * Gives the two strings of a StringPair key and value names: the first is the key, the second the
 * value.
 */
package zws.util;

import java.io.Serializable;

/**
 * A key and its value, as a StringPair.
 */
public class KeyValue extends StringPair implements Serializable
{
  public KeyValue()
  {
  }

  public KeyValue(String key, String value)
  {
    super(key, value);
  }

  public String getKey() { return getString0(); }
  public void setKey(String key) { setString0(key); }

  /**
   * The return type is Object, but the method reads the same second string that setValue writes.
   */
  public Object getValue() { return getString1(); }
  public void setValue(String value) { setString1(value); }
}
