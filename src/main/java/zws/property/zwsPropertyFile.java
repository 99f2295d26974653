/*
 * Property kind whose primitive type is file; the value stays stored as text.
 */
package zws.property;

public class zwsPropertyFile
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.FILE; }
}
