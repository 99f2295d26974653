package zws.application;

/** 
 * Abbreviation for string, a named list of commonly used string.
 * <p>
 * Default <em>delim</em> value is taken from Names,
 * a generally used a <em>constants</em> class definition.
 */
public class s {

  /**
   * Commonly used Strings
   */

  public static String dot = ".";

  public static String comma = ",";

  public static String dash = "-";

  public static String lBracket = "[";

  public static String rBracket = "]";

  public static String delim = Names.DELIMITER;

  public static String equal = "=";

  public static String plus = "+";

  public static String minus = "-";

  public static String lt = "<";

  public static String gt = ">";

  public static String lte = "<=";

  public static String gte = ">=";

  public static String not = "!";

  public static String and = "&";

  public static String at = "@";

  public static String star = "*";

  public static String quote = "\"";

  public static String apos = "'";

  public static String space = " ";

  public static String openXML = "<";

  /**
   * Ends an element with no body, as in <a/>; closeBinaryXML ends a tag that has one.
   */
  public static String closeUnaryXML = "/>";

  public static String startClosingBinaryXML = "</";

  public static String closeBinaryXML = ">";

  /**
   * Taken from the running JVM, for example "/" on Unix-like systems and "\" on Windows.
   */
  public static String pathSeparator = System.getProperty("file.separator");

  /**
   * Taken from the running JVM, so output differs by platform, for example "\n" or "\r\n".
   */
  public static String newLine = System.getProperty("line.separator");
}
