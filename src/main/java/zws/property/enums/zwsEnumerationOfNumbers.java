/*
 * Enumeration whose choices are reported as number-typed through getPrimitiveType.
 */
package zws.property.enums;

import zws.property.zwsProperty;

public class zwsEnumerationOfNumbers
   extends zwsEnumerationBase
{
   public String getPrimitiveType()
      { return zwsProperty.NUMBER; }
}
