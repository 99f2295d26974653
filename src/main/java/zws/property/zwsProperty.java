/*
 * Declares a named, namespaced property whose value is held as text, together with the type names
 * that decide how that text is checked and which subclass is built.
 */
package zws.property;

import zws.exception.InvalidType;
import zws.property.enums.zwsEnumeration;
import zws.util.Namespace;

public interface zwsProperty
{
   /**
    * PropertyMaker matches type names against these constants, and convertType checks values
    * against them, so spellings must agree with those callers exactly.
    */
   public static final String STRING    = "string";
   public static final String INTEGER   = "integer";
   public static final String NUMBER    = "number";
   public static final String BOOLEAN   = "boolean";
   public static final String PATH      = "path";
   public static final String FILE      = "file";
   public static final String DIRECTORY = "directory";
   public static final String URLPATH       = "url";

   public Namespace   getNamespace();
   public String      getName();
   public String      getValue();
   public String      getCategory();

   /**
    * Throws InvalidType when the text does not fit the type from getPrimitiveType.
    */
   public void        setValue (String value)
   throws InvalidType;

   public String      getPrimitiveType();

   public boolean     hasEnumeration();
   public zwsEnumeration getEnumeration();
}
