package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's item class constants; a class is named by its text.
 */
public class ItemConstants
{
  public static final String CLASS_PART = "Part";
}
