/*
 * Mutable holder for one string, which stays null until setValue is called.
 */
package zws.util;

public class StringValue
{
  public String getValue()
  {
    return value;
  }

  public void setValue(String newValue)
  {
    value = newValue;
  }

  private String value;
}
