package zws.op;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.exception.InitializationError;
import zws.exception.UnsupportedOperation;
import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;
import zws.util.DomainContext;
import zws.util.JavaObjectUtil;

/**
 * ListOpBase represents an abstract base implementation for the
 * ListOp interface.
 *
 *
 * A pattern of use is as follows
 *  1) Construct
 *  2) Bind
 *  3) Initialize
 *  4) Execute
 *  5) .. Use the resulting list from the operation.
 *  6) Reinitialize
 *  7) Bind, and repeat the cycle.
 *
 *  The preferred method of use is
 *  Bind
 *  Initialize
 *  Execute
 *
 *  Subsequent uses of the list operation should reinitialize the storage
 *  container using the initializeStorage method.
 */
public abstract  class ListOpBase implements ListOp, Cloneable, Serializable
{
    /**
     * Default constructor.  
     */
    public ListOpBase()
    {
    }

    /**
     * Provides the subclass with the default services of a list operation.
     * Subclasses must override this method to provide the specific
     * operations for this list operations.
     */
    public abstract void execute() throws Exception;

    /**
     * Provides subclasses with initialization services.
     */
    public void initialize()
    throws InitializationError
    {
    }

    //-------------------------------------------------------------------------
    // List Functions
    //-------------------------------------------------------------------------

    /**
     * Bind service allows developers to bind a list of binding objects to
     * this list operation.
     *
     * After bind, initialize is called to perform any operation specific
     * initializations.  After this the list can be executed.
     *
     * @param list A list of objects to be bound to this list operations.
     * @throws Exception If an error occurs during binding.
     */
    public final void bind(final Collection list)
    throws Exception
    {
        // Only the reference is kept, so later changes by the caller are visible here. Storage,
        // logs and the result list are left untouched, and null is accepted.
        bindingList = list;
    }

    /**
     * Gets the binding list for this list operation.
     *
     * @return The list of objects bound to this list operation.
     */
    public final Collection getBindingList()
    {
        return bindingList;
    }

    /**
     * Reset the storage.
     * This sets the storage to null.
     * Useful for preparing a ListOp implementation for re-use.
     */
    public final void resetStorage()
    {
        // After this, store throws until one of the initializeStorage methods is called again.
        resultList = null;
    }

    /**
     * Initialize the storage with the supplied collection.
     * Only can be 1-time call
     */
    public final void initializeStorage(final Collection list)
    throws Exception
    {
         // Only one supplied collection is accepted. Call resetStorage first to supply another,
         // otherwise this throws.
         if(null!=resultList)
            throw new InitializationError("Storage is already initialized");

        resultList = list;
    }

    /**
     * Initialize the storage with a new collection, replacing
     * any existing storage.
     */
    public void initializeStorage()
    {
        // Replaces any existing storage without a check, unlike the collection-taking variant.
        resultList = new Vector();
    }


    /**
     * Store an object in the defined storage.
     *
     * @param object The object to store
     * @throws Exception If the object cannot be stored.
     */
    public void store(final Object object)
    throws Exception
    {
        // Storage must be initialized before anything is stored.
        if(null==resultList)
            throw new InitializationError("Storage has not been initialized");
        // keep sees the original object, and only transformed objects are stored, in arrival
        // order.
        if(keep(object))
            resultList.add(transform(object));
    }

    /**
     * Store a collection of objects in the defined storage.
     *
     * @param list The list of objects to be stored by this storable instance.
     * @throws Exception If the list cannot be stored.
     */
    public void storeAll(final Collection list)
    throws Exception
    {
        // A null list stores nothing and raises no error.
        if( null == list )
        {
            return;
        }

        Iterator i = list.iterator();
        while( i.hasNext() )
        {
            // The first failing store stops the loop, and items already stored stay in the
            // storage.
            store( i.next() );
        }
    }  

    /**
     * Filter hook for subclasses. The default keeps everything.
     */
    protected boolean keep (Object entry)
    throws Exception
    {
    	return true;
    }
    
    /**
     * Map hook applied to each kept object. The default stores the object itself.
     */
    protected Object transform (Object entry)
    throws Exception
    {
    	return entry;
    }   
    
    /**
     * Gets the result list when the operation is executed.
     *
     * @return The result list for this operation.
     */
    public final Collection getResults()
    {
        return resultList;
    }

    //-------------------------------------------------------------------------
    // Prototype Methods
    //-------------------------------------------------------------------------

    /**
     * Copies this list operation.  If there exists a deep copy implementation
     * then it is used.  Otherwise, the shallow copy implementation is invoked.
     *
     * @return A copy of this list operation.
     */
    public final Object copy()
    {
        // supportsDeepCopy returns true here, so deepCopy is used unless a subclass overrides it.
        if(supportsDeepCopy())
        {
            return deepCopy();
        }
        else
        {
            return shallowCopy();
        }
    }

    /**
     * Shallow copy clones this list operation and returns the instance.
     *
     * The binding list has the same object references as the original
     * instance has.
     *
     * @return A new instance of this list operation.
     */
    public Object shallowCopy()
    {
        try
        {
            // ListOpBase implements Cloneable, so Object.clone does not throw here. The clone
            // shares the binding list, result list and logs with this instance.
            return this.clone();
        }
        catch(CloneNotSupportedException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns a value indicating if this list operation support a meaningful
     * deep copy method.
     *
     * @return True if a deep copy is supported, otherwise returns false.
     */
    public boolean supportsDeepCopy()
    {
        return true;
    }

    /**
     * Constructs a deep copy of this list operation.  If the method is
     * implemented then supportsDeepCopy should return true.
     */
    public Object deepCopy()
    {
        try
        {
            // On any failure the stack trace is printed and the failure rethrown unchecked, so
            // copy() never returns null.
            return JavaObjectUtil.copy(this);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    //-------------------------------------------------------------------------
    // Logging services
    //-------------------------------------------------------------------------

    public void throwOnFailure(boolean b)
    {
        throwOnFailure = b;
    }

    public void log(Status status)
    {
        if(null==statusLog)
            statusLog = new Vector();
        statusLog.add(status);
    }

    public void log(Warning warning)
    {
        if(null==warnings)
            warnings = new Vector();
        warnings.add(warning);
    }

    public void log(Failure failure)
    throws Exception
    {
        if(null==failures)
            failures = new Vector();
        // The failure is recorded before any rethrow, so getFailures includes it either way.
        failures.add(failure);

        // If the failure carries no exception, a plain Exception with its message is thrown
        // instead.
        if(throwOnFailure)
        {
            if(null!=failure.getException())
                throw failure.getException();
            else
                throw new Exception(failure.getMessage());
        }
    }

    public void clearLogs()
    {
        // The getters return null, not empty collections, until something is logged again.
        statusLog = null;
        warnings = null;
        failures = null;
    }

    /**
     * Adds a collection of status messages to the status log.
     *
     * @param stats The collection of status messages to log.
     */
    public void logStatus(Collection stats)
    {
        if(null==stats)
            return;
        if(null==statusLog)
            statusLog = new Vector();
        statusLog.addAll(stats);
    }

    /**
     * Adds a collection of warnings to the warning log.
     *
     * @param warnings The collection of warnings to log.
     */
    public void logWarnings(Collection warnings)
    {
        // The parameter shadows the field, hence this.warnings below. A null collection is
        // ignored.
        if(null==warnings)
            return;
        if(null==this.warnings)
            this.warnings = new Vector();
        this.warnings.addAll(warnings);
    }

    /**
     * Adds a collection of failures to the failure log.
     *
     * @param fails The collection of failures to log.
     */
    public void logFailures(Collection fails)
    {
        if(null==fails)
            return;
        if(null==failures)
            failures = new Vector();
        failures.addAll(fails);
    }

    public Collection getStatusLog()
    {
        // The log getters return null until the first entry is logged.
        return statusLog;
    }

    public Collection getWarnings()
    {
        return warnings;
    }

    public Collection getFailures()
    {
        return failures;
    }

    private boolean throwOnFailure = false;
    private Collection statusLog = null;
    private Collection warnings = null;
    private Collection failures = null;

    //-------------------------------------------------------------------------
    // Op Interface
    //-------------------------------------------------------------------------

    public void bind(Object src)
    throws Exception
    {
        // A non-Collection argument throws ClassCastException, while null is bound as is.
        bind((Collection)src);
    }
    public Object getBinding()
    {
        return getBindingList();
    }
    public Object getResult()
    {
        return getResults();
    }
    public void setResult(Object res)
    {
        // Results come only from storage, so setting a result always throws.
        throw new UnsupportedOperation("setResult on an OpList: "+
            getClass().getName());
    }
    public DomainContext getContext() { return context; }
    public void setContext(DomainContext ctx)
    { context = ctx; }

    //-------------------------------------------------------------------------
    // Allocated resources
    //-------------------------------------------------------------------------
    public void inactivate()
    {
        // nothing to do in this class
    }
    private DomainContext context = null;
    /**
     * Both lists start null, so getBindingList and getResults return null until bind and
     * initializeStorage are called.
     */
    private Collection bindingList = null;
    private Collection resultList = null;
    //-------------------------------------------------------------------------
}
