/*
 * Property kind whose primitive type is boolean; the value stays stored as text.
 */
package zws.property;

public class zwsPropertyBoolean
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.BOOLEAN; }
}
