/*
 * Property kind whose primitive type is number, so setValue parses the text.
 */
package zws.property;

public class zwsPropertyNumber
   extends zwsPropertyBase
{
   public String getPrimitiveType()
      { return zwsProperty.NUMBER; }
}
