package zws.property.enums;

public class zwsEnumerationOfStrings
   extends zwsEnumerationBase
{
   /**
    * Must match zwsProperty.STRING exactly, since type names are compared as strings.
    */
   public String getPrimitiveType()
      { return "string"; }
}
