/*
 * Splits and rebuilds file names at their last dot.
 */
package zws.util;

/**
 * File-name helpers.
 */
public class FileNameUtil
{
  /**
   * The name without its last extension.
   */
  public static String getBaseName(String name)
  {
    int dot = name.lastIndexOf('.');
    // "a.b.drw" gives "a.b". A dot in a directory part also counts, so "dir.v1/file" gives "dir".
    return (dot < 0) ? name : name.substring(0, dot);
  }

  /**
   * The text after the last '.', or "" when there is none.
   */
  public static String getFileNameExtension(String name)
  {
    int dot = name.lastIndexOf('.');
    // ".bashrc" gives "bashrc", and "a." gives "".
    return (dot < 0) ? "" : name.substring(dot+1);
  }

  /**
   * Swaps the extension: ("a.drw", "pdf") gives "a.pdf".
   */
  public static String convertType(String name, String type)
  {
    // A name with no dot just gains the extension, so ("readme", "txt") gives "readme.txt".
    return getBaseName(name) + "." + type;
  }
}
