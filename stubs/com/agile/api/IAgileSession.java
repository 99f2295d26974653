package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's session: its user, objects by class and number, and close.
 */
public interface IAgileSession
{
  public IUser getCurrentUser() throws APIException;

  /**
   * The object of that class and number, or null when there is none.
   */
  public IDataObject getObject(Object classId, Object number) throws APIException;

  public IDataObject createObject(Object classId, Object number) throws APIException;

  public void close();
}
