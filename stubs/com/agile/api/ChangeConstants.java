package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's change class constants; a class is named by its text.
 */
public class ChangeConstants
{
  public static final String CLASS_ECO = "ECO";
}
