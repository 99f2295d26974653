/*
 * Property kind whose primitive type is directory; the value stays stored as text.
 */
package zws.property;

public class zwsPropertyDirectory
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.DIRECTORY; }
}
