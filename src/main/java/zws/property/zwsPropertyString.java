/*
 * Property kind whose primitive type is string, so any text is accepted.
 */
package zws.property;

public class zwsPropertyString
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.STRING; }
}
