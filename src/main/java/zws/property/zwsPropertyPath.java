/*
 * Property kind whose primitive type is path; the value stays stored as text.
 */
package zws.property;

public class zwsPropertyPath
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.PATH; }
}
