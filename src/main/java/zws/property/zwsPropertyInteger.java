/*
 * Property kind whose primitive type is integer, so setValue parses the text.
 */
package zws.property;

public class zwsPropertyInteger
   extends zwsPropertyBase
{
   public String getPrimitiveType()
   { return zwsProperty.INTEGER; }
}
