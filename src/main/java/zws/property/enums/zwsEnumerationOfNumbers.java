package zws.property.enums;

public class zwsEnumerationOfNumbers
   extends zwsEnumerationBase
{
   /**
    * Must match zwsProperty.NUMBER exactly, since type names are compared as strings.
    */
   public String getPrimitiveType()
      { return "number"; }
}
