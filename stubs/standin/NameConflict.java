package standin;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

import zws.replication.report.Conflict;

/**
 * Stand-in for a conflict the EJB server's data-space service reports: the target holds an item
 * of the name that was never synchronized from the source.
 */
public class NameConflict implements Conflict, Serializable
{
  NameConflict(String name, String targetRoute)
  {
    parameters.add(name);
    parameters.add(targetRoute);
  }

  public String getType() { return "name-conflict"; }
  public String getMessageKey() { return "conflict.name.exists.at.target"; }
  public Collection getParameters() { return parameters; }

  public String toXML()
  {
    return "<conflict type='" + getType() + "' name='" + parameters.get(0) + "' target='" + parameters.get(1) + "'/>";
  }

  public String toString() { return toXML(); }

  private Vector parameters = new Vector();
}
