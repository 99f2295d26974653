package zws.op;

import java.io.Serializable;
import java.util.Collection;

import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;

/**
 * Holds one result object together with status, warning and failure logs.
 */
public interface OpResult extends Serializable
{
    /**
     * OpResultsBase casts this to a Collection, so other types throw ClassCastException there.
     */
    public void setResult(final Object f);
    /**
     * OpResultsBase returns the same collection as getResults.
     */
    public Object getResult();

    //-----------------
    // Logging Methods
    //-----------------

    /**
     * Sets the throw on failure flag.
     * @param b Throw on failure flag is set.
     */
    public void throwOnFailure(boolean b);

    /**
     * Clears all of the logs of this Result.
     */
    public void clearLogs();

    /**
     * Logs a status for this result.  See getStatusLog().
     *
     * @param status The status to log.
     */
    public void log(Status status);
    /**
     * Logs a warning for this result.  See getWarnings().
     * @param warning The warning to log.
     */
    public void log(Warning warning);
    /**
     * Logs a failure for this result.  See getFailures().
     * @param failure The failure to log.
     * @throws Exception The failure object can contain an exception which will
     * be rethrown if the the throw on failure flag is set.
     */
    public void log(Failure failure)
    throws Exception;

    /**
     * Adds a collection of status messages to the status log.
     *
     * @param stats The collection of status messages to log.
     */
    public void logStatus(Collection stats);
    /**
     * Adds a collection of warnings to the warning log.
     *
     * @param warnings The collection of warnings to log.
     */
    public void logWarnings(Collection warnings);
    /**
     * Adds a collection of failures to the failure log.
     *
     * @param fails The collection of failures to log.
     */
    public void logFailures(Collection fails);

    /**
     * Gets the status log for this result.
     * @return The status log for this result.
     */
    public Collection getStatusLog();
    /**
     * Gets the warning log for this result.
     * @return The warning log for this result.
     */
    public Collection getWarnings();
    /**
     * Gets the failure log for this result.
     * @return The failure log for this result.
     */
    public Collection getFailures();

}
