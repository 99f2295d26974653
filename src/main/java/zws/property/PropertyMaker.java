/*
 * Builds a typed property from a type name, namespace, name and text value. The type string picks
 * the concrete zwsPropertyBase subclass, then the namespace, name and value are set on it in that
 * order, and the finished property is returned.
 */
package zws.property;

import zws.exception.CanNotMaterialize;
import zws.exception.InvalidType;
import zws.util.Namespace;

public class PropertyMaker
{
   public static zwsProperty materialize (Namespace namespace, String name, String value, String type)
      throws InvalidType,
             CanNotMaterialize
   {
      zwsPropertyBase property = null;

      // Each check calls equals on the constant, so a null type falls through to the final branch
      // and raises CanNotMaterialize instead of failing here.
      if (zwsProperty.STRING.equals(type))
         property = new zwsPropertyString();
      else if (zwsProperty.INTEGER.equals(type))
         property = new zwsPropertyInteger();
      else if (zwsProperty.NUMBER.equals(type))
         property = new zwsPropertyNumber();
      else if (zwsProperty.BOOLEAN.equals(type))
         property = new zwsPropertyBoolean();
      else if (zwsProperty.PATH.equals(type))
         property = new zwsPropertyPath();
      else if (zwsProperty.FILE.equals(type))
         property = new zwsPropertyFile();
      else if (zwsProperty.DIRECTORY.equals(type))
         property = new zwsPropertyDirectory();
      else if (zwsProperty.URLPATH.equals(type))
         property = new zwsPropertyURL();
      else
         throw new CanNotMaterialize (namespace.asString() + DOT + name + "=" + value,
                                     "Unknown Type", type);

      property.setNamespace(namespace);
      property.setName(name);
      // setValue checks the text against the chosen subclass's primitive type, so type integer
      // with value 1.5 throws InvalidType here.
      property.setValue(value);

      return property;      
   }

   /**
    * Separator placed between namespace and name in the error text.
    */
   private static String DOT = ".";
}
