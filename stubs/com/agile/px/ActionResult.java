package com.agile.px;

/**
 * Stand-in for the Agile PLM SDK's result of a custom action: a code and its argument (the text
 * shown to the user, or the exception of a failure).
 */
public class ActionResult
{
  public ActionResult(int type, Object argument)
  {
    this.type = type;
    this.argument = argument;
  }

  public int getType() { return type; }

  public Object getArgument() { return argument; }

  public String toString() { return type + ": " + argument; }

  private int type;
  private Object argument;
}
