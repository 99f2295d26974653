package com.agile.px;

import com.agile.api.IAgileSession;
import com.agile.api.IDataObject;
import com.agile.api.INode;

/**
 * Stand-in for the Agile PLM SDK's custom action: what the Agile server calls when a user runs
 * a process extension on an object.
 */
public interface ICustomAction
{
  public ActionResult doAction(IAgileSession session, INode actionNode, IDataObject affectedObject);
}
