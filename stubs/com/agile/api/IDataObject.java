package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's data object: an object of an Agile class with a number and
 * attribute values.
 */
public interface IDataObject
{
  public Object getId() throws APIException;

  public String getName() throws APIException;

  public Object getAgileClass();

  public Object getValue(Object attribute) throws APIException;

  public void setValue(Object attribute, Object value) throws APIException;
}
