package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's checked exception of a failed call.
 */
public class APIException extends Exception
{
  public APIException(String message)
  {
    super(message);
  }
}
