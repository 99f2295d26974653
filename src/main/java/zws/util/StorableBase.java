package zws.util;

import java.util.Collection;
import java.util.Vector;

import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;

/**
 * A STORABLE.
 */
public class StorableBase implements Storable
{
  /**
   * Add the specified object to the results.
   * @param o the object to store.
   */
  public void store(Object o)
    throws Exception
  {
    // Storage is created on the first store, so getResults returns null until something has been
    // stored.
    if (null == storage)
      storage = new Vector();

    storage.add(o);
  }

  /**
   * Log a failure. Does nothing here.
   * @param f the failure.
   */
  public void log(Failure f)
      throws Exception
  {
  }

  /**
   * Warnings, statuses and the throw flag are ignored here.
   */
  public void log(Warning w)
  {
  }

  public void log(Status s)
  {
  }

  public void throwOnFailure(boolean b)
  {
  }

  public Collection getResults()
  {
    return storage;
  }

  private Collection storage = null;
}
