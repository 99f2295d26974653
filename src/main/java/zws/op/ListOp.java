package zws.op;

import java.util.Collection;

import zws.exception.InitializationError;
import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;
import zws.util.Storable;

/**
 * A ListOp represents 1 or more operations that are executed against an
 * ordered list of objects and produces a result set of ordered objects.
 * The input list is a binding to the operation and the result list is
 * set by the ListOp implementation.  This provides a simple 1 to Many
 * and Many to Many operation pattern which cover most application
 * operations.
 *
 *
 * A pattern of use is as follows:
 *  1) Bind
 *  2) Initialize
 *  3) Execute
 *  4) .. Use the resulting list from the operation.
 *  5) Reinitialize
 *  6) Bind, and repeat the cycle.
 */
public interface ListOp extends Op, Storable
{
    /**
     * Binds a list of items to the ListOp for execution.
     * The list of objects is the input list against which this
     * list op is operating on.
     *
     * @param list The list of objects to bind to this list op.
     * @throws Exception Implementations may throw exceptions during
     * the bind service.
     */
    public void bind(Collection list)
    throws Exception;

    /**
     * Gets the list of binding objects.
     *
     * @return The list of objects to bind to this list op, or null
     * if no list has been bound.
     */
    public Collection getBindingList();

    /**
     * Initializes the operation for execution.  Implementations should
     * perform any initialization operations that must be performed
     * before execution.
     *
     * @throws InitializationError If the operation fails to initialize
     * properly.
     */
    public void initialize()
    throws InitializationError;

    /**
     * Executes the list of binding objects.  Exactly what the execute
     * method does is dependent on the type of the ListOp implementation.
     * In the simplest case, the execute method will operation on each object
     * and store the result.
     *
     * @throws Exception If the execution of the list op fails.
     */
    public void execute()
    throws Exception;

    //-------------------------------------------------------------------------
    // Storable Services
    //-------------------------------------------------------------------------

    /**
     * Store an object in the defined storage.
     *
     * @param object The object to store
     * @throws Exception If the object cannot be stored.
     */
    public void store(final Object object)
    throws Exception;

    /**
     * Store a list of objects in the defined storage.
     *
     * @param list The list of objects to be stored by this storable instance.
     * @throws Exception If the list cannot be stored.
     */
    public void storeAll(Collection list)
    throws Exception;

    /**
     * Initialize storage for the instance.
     * This means that storage will be created by the instance.
     */
    public void initializeStorage();

    /**
     * Initialize storage for the instance.
     * This means that storage will be provided by the application.
     *
     * @param storage The storage container to use for this operation
     * @throws Exception If the storage could not be initialized.
     */
    public void initializeStorage(Collection storage)
    throws Exception;

   /**
    * Reset the storage.
    */
    public void resetStorage();

    /**
     * Get list of results from the storage.
     * 
     * @return List of objects in the storage.
     */
    public Collection getResults();


    //-----------------
    // Logging Methods
    //-----------------

    /**
     * Logs a status update for this operation.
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
     * Logs a warning for this operation.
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
     * Logs a failure for this operation.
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
     * when they occur.  If true, then the operation will throw
     * an exception upon all failures logged.
     *
     * @param b Throw on failure flag is set.
     */
    public void throwOnFailure(boolean b);

    /**
     * Clears all of the logs of this operation.
     */
    public void clearLogs();

    /**
     * Gets the status log for this operation.
     *
     * @return The status log for this operation.
     */
    public Collection getStatusLog();

    /**
     * Gets the warning log for this operation.
     * @return The warning log for this operation.
     */
    public Collection getWarnings();

    /**
     * Gets the failure log for this operation.
     * @return The failure log for this operation.
     */
    public Collection getFailures();

}
