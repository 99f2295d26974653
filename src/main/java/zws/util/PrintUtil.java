/*
 * Writes the entries of a Properties object to standard output.
 */
package zws.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Printing helpers.
 */
public class PrintUtil
{
  /**
   * Prints one key=value per line.
   */
  public static void print(Properties p)
  {
    // entrySet holds only the entries set directly, not the defaults, and its order follows the
    // hash table.
    Iterator i = p.entrySet().iterator();
    while(i.hasNext())
    {
      Map.Entry e = (Map.Entry)i.next();
      System.out.println(e.getKey() + "=" + e.getValue());
    }
  }
}
