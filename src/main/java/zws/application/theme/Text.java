/*
 * Holds text styling settings as a Serializable bean with defaults: name, font, color, size,
 * alignment, left and right padding, plus bold, italic and underline flags. Values are kept as
 * plain strings and are not parsed or checked. set maps a field name to the matching setter.
 * getWeight, getStyle and getDecoration turn the flags back into keywords that set accepts, so
 * passing their output back through set restores the same flags.
 */
package zws.application.theme;

import java.io.Serializable;

public class Text implements Serializable {

  public Text() {
    ;
  }

  public String getName() {
    return name;
  }

  public void setName(String s) {
    name = s;
  }

  public String getFont() {
    return font;
  }

  public void setFont(String s) {
    font = s;
  }

  public String getColor() {
    return color;
  }

  public void setColor(String s) {
    color = s;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String s) {
    size = s;
  }

  public String getAlignment() {
    return alignment;
  }

  public void setAlignment(String s) {
    alignment = s;
  }

  public String getLeftPadding() {
    return leftPadding;
  }

  public void setLeftPadding(String s) {
    leftPadding = s;
  }
  
  public String getRightPadding() {
    return rightPadding;
  }

  public void setRightPadding(String s) {
    rightPadding = s;
  }
  
  public boolean isBold() {
    return isBold;
  }

  public void setBold(boolean b) {
    isBold = b;
  }

  public boolean isUnderlined() {
    return isUnderlined;
  }

  public void setUnderlined(boolean b) {
    isUnderlined = b;
  }

  public boolean isItalics() {
    return isItalics;
  }

  public void setItalics(boolean b) {
    isItalics = b;
  }

  /**
   * Returns "bold" or "normal"; set("weight", getWeight()) keeps the flag unchanged, since only
   * "bold" turns it on.
   */
  public String getWeight() {
    if (isBold)
      return BOLD;

    return NORMAL;
  }

  /**
   * Returns "italics" or "none", matching what the style branch of set accepts.
   */
  public String getStyle() {
    if (isItalics)
      return ITALICS;

    return NONE;
  }

  /**
   * Returns "underline" or "none", matching what the decoration branch of set accepts.
   */
  public String getDecoration() {
    if (isUnderlined)
      return UNDERLINE;

    return NONE;
  }

  /**
   * Field names match ignoring case, and an unlisted or null field changes nothing. Font has four
   * aliases: font, face, family and font-family. Boolean fields clear their flag on any value
   * other than the expected keyword, so a call never leaves a flag untouched.
   */
  public void set(String field, String value) {

    if (NAME.equalsIgnoreCase(field)) {
      setName(value);
    } else if (FONT.equalsIgnoreCase(field)) {
      setFont(value);
    } else if (FACE.equalsIgnoreCase(field)) {
      setFont(value);
    } else if (FAMILY.equalsIgnoreCase(field)) {
      setFont(value);
    } else if (FONT_FAMILY.equalsIgnoreCase(field)) {
      setFont(value);
    } else if (COLOR.equalsIgnoreCase(field)) {
      setColor(value);
    } else if (SIZE.equalsIgnoreCase(field)) {
      setSize(value);
    } else if (BOLD.equalsIgnoreCase(field)) {
      // Only "true" in any case sets the flag: set("BOLD", "True") sets bold, while set("bold",
      // "yes") or a null value clears it.
      setBold(TRUE.equalsIgnoreCase(value));
    } else if (WEIGHT.equalsIgnoreCase(field)) {
      // The value is checked against "bold", so "normal", "700" or null all clear the flag.
      if (BOLD.equalsIgnoreCase(value))
        setBold(true);
      else
        setBold(false);
    } else if (UNDERLINE.equalsIgnoreCase(field)) {
      setUnderlined(TRUE.equalsIgnoreCase(value));
    } else if (UNDERLINED.equalsIgnoreCase(field)) {
      setUnderlined(TRUE.equalsIgnoreCase(value));
    } else if (DECORATION.equalsIgnoreCase(field)) {
      // Only "underline" sets the flag; "none" or anything else clears it.
      if (UNDERLINE.equalsIgnoreCase(value))
        setUnderlined(true);
      else
        setUnderlined(false);
    } else if (ITALICS.equalsIgnoreCase(field)) {
      if (TRUE.equalsIgnoreCase(value))
        setItalics(true);
      else
        setItalics(false);
    } else if (STYLE.equalsIgnoreCase(field)) {
      // Only "italics" sets the flag; "italic" without the s clears it.
      if (ITALICS.equalsIgnoreCase(value))
        setItalics(true);
      else
        setItalics(false);
    } else if (ALIGNMENT.equalsIgnoreCase(field)) {
      setAlignment(value);
    } else if (LEFT_PADDING.equalsIgnoreCase(field)) {
      setLeftPadding(value);
    } else if (RIGHT_PADDING.equalsIgnoreCase(field)) {
      setRightPadding(value);
    }
  }

  private static String NAME = "name";

  private static String FONT = "font";

  private static String FACE = "face";

  private static String FAMILY = "family";

  private static String FONT_FAMILY = "font-family";

  private static String COLOR = "color";

  private static String SIZE = "size";

  private static String BOLD = "bold";

  private static String NORMAL = "normal";

  private static String NONE = "none";

  private static String WEIGHT = "weight";

  private static String UNDERLINE = "underline";

  private static String UNDERLINED = "underlined";

  private static String DECORATION = "decoration";

  private static String ALIGNMENT = "alignment";
  
  private static String LEFT_PADDING = "left-padding";
  
  private static String RIGHT_PADDING = "right-padding";

  private static String ITALICS = "italics";

  private static String STYLE = "style";

  private static String TRUE = "true";

  public static String BOLD_WEIGHT = "bold";

  private String name = null;

  /**
   * These defaults apply until a setter or set overrides them. Size and paddings are strings such
   * as "12px" and "2", not numbers.
   */
  private String font = "Trebuchet MS";

  private String color = "black";

  private String size = "12px";

  private String alignment = "left";
  
  private String leftPadding = "2";

  private String rightPadding = "2";
  
  private boolean isBold = false;

  private boolean isItalics = false;

  private boolean isUnderlined = false;
}
