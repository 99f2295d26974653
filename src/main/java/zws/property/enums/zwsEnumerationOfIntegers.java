/*
 * Enumeration whose choices are reported as integer-typed through getPrimitiveType.
 */
package zws.property.enums;

import zws.property.zwsProperty;

public class zwsEnumerationOfIntegers
   extends zwsEnumerationBase
{
   public String getPrimitiveType()
      { return zwsProperty.INTEGER; }
}
