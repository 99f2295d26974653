/*
 * Holds the shared state of every property kind: namespace, name, category, text value and an
 * optional enumeration. Each subclass supplies only its primitive type name. setValue ties the two
 * together, asking the subclass for its type and running convertType before storing. A rejected
 * value therefore leaves the previous value in place.
 */
package zws.property;

import java.io.Serializable;

import zws.exception.InvalidType;
import zws.property.enums.zwsEnumeration;
import zws.util.Namespace;

public abstract class zwsPropertyBase
   implements zwsProperty,
              Serializable
{

   public Namespace getNamespace()
      { return namespace; }
   public void setNamespace(Namespace n)
      { namespace = n; }
   /**
    * Convenience overload that wraps a plain string in a new Namespace.
    */
   public void setNamespace(String name)
      { namespace = new Namespace (name); }

   public String getName()
      { return name; }
   public void setName (String name)
      { this.name = name; }

   public String getCategory()
      { return category; }
   public void setCategory (String category)
      { this.category = category; }

   public String getValue()
      { return value; }
   public void setValue (String value)
   throws InvalidType
      {
         // Validation must come first: if it throws, the assignment below is skipped and the old
         // value stays.
         convertType (value, getPrimitiveType());
         this.value = value;
      }

   public boolean hasEnumeration()
      {
         return (null != zwsEnum);
      }

   public zwsEnumeration getEnumeration()
      {
         return zwsEnum;
      }
   
   public abstract String getPrimitiveType();


   /**
    * Only integer and number are actually parsed, and the parsed object is dropped, because all
    * that matters is whether parsing throws. For example, "42" passes as integer, while "4.2"
    * fails as integer but passes as number. Types with no branch here, such as boolean, return
    * without any check.
    */
   public static void convertType(String value, String toType)
   throws InvalidType
   {
      // A null value fails the integer parse with NumberFormatException and the number parse with
      // NullPointerException, and the two catches turn both into InvalidType.
      try
      {
         if (zwsProperty.STRING.equals(toType))
            return;
         else if (zwsProperty.INTEGER.equals(toType))
            new Integer (value);
         else if (zwsProperty.NUMBER.equals(toType))
            new Double (value);
         else if (zwsProperty.PATH.equals(toType))
            return;
         else if (zwsProperty.FILE.equals(toType))
            return;
         else if (zwsProperty.DIRECTORY.equals(toType))
            return;
         else if (zwsProperty.URLPATH.equals(toType))
            return;
      }
      catch (NumberFormatException e)
      { throw new InvalidType (value, toType); }
      catch (Exception e)
      { throw new InvalidType (value, toType); }
   }
  
   private Namespace namespace = null;
   private String category = null;
   private String name = null;
   private String value = null;
   private String primitive = zwsProperty.STRING;
   private int spot = -1;
   private zwsEnumeration zwsEnum = null;

}
