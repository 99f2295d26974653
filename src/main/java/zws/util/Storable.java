package zws.util;

import java.util.Collection;

import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;

/**
 * Storable - a receiver of stored results and logged messages.
 */
public interface Storable
{
  /**
   * Store the specified object.
   * @param result the object to store.
   */
  public void store(Object result)
    throws Exception
  ;
  /**
   * Log a failure.
   * @param failure the failure.
   * @exception Exception thrown if there is a problem logging the failure.
   */
  public void log(Failure failure)
    throws Exception
  ;
  /**
   * Unlike failures, warnings and statuses are logged without a checked exception.
   */
  public void log(Warning warning)
    ;
  public void log(Status status)
    ;
  public void throwOnFailure(boolean flag)
    ;
  /**
   * Returns the objects previously passed to store.
   */
  public Collection getResults()
    ;
}
