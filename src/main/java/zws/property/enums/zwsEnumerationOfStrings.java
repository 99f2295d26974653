/*
 * Enumeration whose choices are reported as string-typed through getPrimitiveType.
 */
package zws.property.enums;

import zws.property.zwsProperty;

public class zwsEnumerationOfStrings
   extends zwsEnumerationBase
{
   public String getPrimitiveType()
      { return zwsProperty.STRING; }
}
