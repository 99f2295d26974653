/*
 * Converts Java names to XML attribute style, strips quotes and writes escaped XML values.
 */
package zws.util;

import zws.xml.util.XMLString;

/**
 * String helpers.
 */
public class StringUtil
{
  /**
   * "CheckIn" gives "check-in": lower case, with a '-' before each capital that starts a new word.
   */
  public static String javaName2xmlAttribute(String name)
  {
    StringBuffer b = new StringBuffer();
    for(int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if(Character.isUpperCase(c))
      {
        // A dash goes before an upper-case letter that follows a lower-case one, or that starts a
        // new word inside a run of capitals. "XMLName" gives "xml-name": 'M' and 'L' have capitals
        // on both sides, while 'N' is followed by 'a'. The first character never gets a dash.
        if(i > 0 && (Character.isLowerCase(name.charAt(i-1))
            || (i+1 < name.length() && Character.isLowerCase(name.charAt(i+1)))))
          b.append('-');
        c = Character.toLowerCase(c);
      }
      b.append(c);
    }
    return b.toString();
  }

  /**
   * Removes one pair of surrounding quotes.
   */
  public static String trimQuotes(String s)
  {
    // Requiring length greater than 1 keeps a lone quote as it is, and "\"\"" gives "".
    if(null != s && s.length() > 1 && s.startsWith("\"") && s.endsWith("\""))
      return s.substring(1, s.length()-1);
    return s;
  }

  /**
   * Appends the value, escaped for XML, between double quotes.
   */
  public static void appendXMLValue(StringBuffer b, String value)
  {
    b.append('"');
    try
    {
      XMLString.writeValue(value, b);
    }
    catch(Exception e)
    {
      // The failure turns into an unchecked exception carrying the message; the closing quote is
      // then not appended.
      throw new IllegalArgumentException(e.getMessage());
    }
    b.append('"');
  }
}
