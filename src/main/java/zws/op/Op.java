package zws.op;

import java.util.Collection;

import zws.exception.InitializationError;
import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;
import zws.util.DomainContext;
import zws.util.Prototype;

/**
 * Op is a declaratively built operation.
 *
 */
public interface Op extends Prototype
{
    /**
     * ListOpBase requires a Collection here.
     */
    public void bind(Object src)
    throws Exception;

    /**
     * This returns whatever bind last received, and may be null.
     */
    public Object getBinding();

    /**
     * Runs after bind and before execute. ListOpBase does nothing here by default.
     */
    public void initialize() throws InitializationError;
    public void execute() throws Exception;

    /**
     * ListOpBase always throws here, since its result is the storage collection.
     */
    public void setResult(Object f);
    /**
     * ListOpBase returns the storage collection, which is null before storage is initialized.
     */
    public Object getResult();

    //-----------------
    // Logging Methods
    //-----------------

    /**
     * Logs a status update for this activity.
     *
     * A result list frequently contains the outcome of a list operation.
     * Often, though, there are cases when there are warnings and messages
     * which developers want to save along with the list of results.  The
     * status log provides this capability to the operation.
     *
     * @param status The status to log.
     */
    public void log(Status status);

    /**
     * Logs a warning for this activity.
     *
     * A result list frequently contains the outcome of a list operation.
     * Often, though, there are cases when there are warnings and messages
     * which developers want to save along with the list of results.  The
     * status log provides this capability to the operation.
     *
     * @param warning The warning to log.
     */
    public void log(Warning warning);

    /**
     * Logs a failure for this activity.
     *
     * A result list frequently contains the outcome of a list operation.
     * Often, though, there are cases when there are warnings and messages
     * which developers want to save along with the list of results.  The
     * status log provides this capability to the operation.
     *
     * @param failure The failure to log.
     * @throws Exception The failure object can contain an exception which will
     * be rethrown if the the throw on failure flag is set.
     */
    public void log(Failure failure)
    throws Exception;
    /**
     * Determines if this operation should throw its failures
     * when they occur.  If true, then the activity will throw
     * an exception upon all failures logged.
     *
     * @param b Throw on failure flag is set.
     */
    public void throwOnFailure(boolean b);

    /**
     * Clears all of the logs of this activity.
     */
    public void clearLogs();

    /**
     * Gets the status log for this activity.
     *
     * @return The status log for this activity.
     */
    public Collection getStatusLog();

    /**
     * Gets the warning log for this activity.
     * @return The warning log for this activity.
     */
    public Collection getWarnings();

    /**
     * Gets the failure log for this activity.
     * @return The failure log for this activity.
     */
    public Collection getFailures();

    /**
     * The context is only held. ListOpBase neither reads it nor requires it to be set.
     */
    public DomainContext getContext();
    public void setContext(DomainContext ctx);
}
