package com.agile.api;

import java.util.Collection;

/**
 * Stand-in for the Agile PLM SDK's change (an ECO, for example). The SDK's table of affected
 * items is kept here as a plain list of items.
 */
public interface IChange extends IDataObject
{
  public void addAffectedItem(IItem item) throws APIException;

  public Collection getAffectedItems() throws APIException;
}
