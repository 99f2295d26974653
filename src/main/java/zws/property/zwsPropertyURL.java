/*
 * Property kind whose primitive type is url; the value stays stored as text.
 */
package zws.property;

public class zwsPropertyURL
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.URLPATH; }
}
