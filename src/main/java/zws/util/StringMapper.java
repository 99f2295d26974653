/*
 * An operation that takes a string value and yields its mapped value.
 */
package zws.util;

import zws.op.Op;

public interface StringMapper
    extends Op
{
  public void setValue(String value)
    ;
  public String getMappedValue()
    ;
}
