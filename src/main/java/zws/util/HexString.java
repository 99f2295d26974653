/*
 * Formats bytes as lowercase hex with no separators, using java.util.HexFormat.
 */
package zws.util;

import java.util.HexFormat;

/**
 * Bytes as hex text.
 */
public class HexString
{
  /**
   * Two hex digits per byte.
   */
  public static String bufferToHex(byte[] b)
  {
    return HexFormat.of().formatHex(b);
  }
}
