/*
 * Holds single-character constants for punctuation and XML markup as public static fields, so code
 * can refer to a character by name instead of by literal.
 */
package zws.application;

/** 
 * Abbreviation for character.
 *
 */
public class c {

  public static char dot = '.';

  public static char dash = '-';

  public static char comma = ',';

  public static char lBracket = '[';

  public static char rBracket = ']';

  public static char equal = '=';

  public static char lt = '<';

  public static char gt = '>';

  public static char not = '!';

  public static char plus = '+';

  /**
   * Holds the same '-' character as dash.
   */
  public static char minus = '-';

  public static char and = '&';

  public static char at = '@';

  public static char star = '*';

  public static char quote = '\"';

  public static char apos = '\'';

  public static char space = ' ';

  /**
   * Holds the same '<' character as lt.
   */
  public static char openXML = '<';

  public static char closeBinaryXML = '>';
}
