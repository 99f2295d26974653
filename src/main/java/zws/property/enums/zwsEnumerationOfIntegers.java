package zws.property.enums;

public class zwsEnumerationOfIntegers
   extends zwsEnumerationBase
{
   /**
    * Must match zwsProperty.INTEGER exactly, since type names are compared as strings.
    */
   public String getPrimitiveType()
      { return "integer"; }
}
