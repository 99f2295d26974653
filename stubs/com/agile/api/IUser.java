package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's user: only its name.
 */
public interface IUser
{
  public String getName() throws APIException;
}
