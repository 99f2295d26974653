package zws.util;

/**
 * A KeyValue pair adapter.
 */
public class StringPair extends Pair
{
  /**
   * Constructs a zero-length instance of a key/value pair.
   */
  public StringPair()
  {
  }

  /**
   * Constructs a populated instance of a key/value pair.
   * @param key the key.
   * @param value the value.
   */
  public StringPair(Object key, Object value)
  {
    // toString throws NullPointerException on a null key or value. The String constructor and the
    // string setters accept null instead.
    string0 = key.toString();
    string1 = value.toString();
  }

  /**
   * Constructs a populated instance of a key/value pair.
   * @param key name the key.
   * @param value the name of the value.
   */
  public StringPair(String key, String value)
  {
    string0 = key;
    string1 = value;
  }

  /**
   * Get the key.
   * @return the key.
   */
  public Object getObject0()
  {
    return string0;
  }

  /**
   * Set the key.
   * @param value the key.
   */
  public void setObject0(Object value)
  {
    // A null value throws NullPointerException here. setString0 stores null as it is.
    string0 = value.toString();
  }

  /**
   * Get the value.
   * @return the value.
   */
  public Object getObject1()
  {
    return string1;
  }

  /**
   * Set the value.
   * @param value the value.
   */
  public void setObject1(Object value)
  {
    // A null value throws NullPointerException here. setString1 stores null as it is.
    string1 = value.toString();
  }

  /**
   * Get the key name.
   * @return the key name.
   */
  public String getString0()
  {
    return string0;
  }

  /**
   * Set the key name.
   * @param value the name of the key.
   */
  public void setString0(String value)
  {
    string0 = value;
  }

  /**
   * Get the value name.
   * @return the name of the value.
   */
  public String getString1()
  {
    return string1;
  }

  /**
   * Set the value name.
   * @param value the name of the value.
   */
  public void setString1(String value)
  {
    string1 = value;
  }

  private String string0 = null;
  private String string1 = null;
}
