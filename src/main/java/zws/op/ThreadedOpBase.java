package zws.op;

import zws.exception.InvalidState;
import zws.log.failure.Failure;

/**
 * ThreadedOpBase represents an abstract base implementation for the
 * ThreadedOp interface.
 *
 *
 */
public abstract class ThreadedOpBase extends ListOpBase implements ThreadedOp
{
    /**
     * Default constructor.
     */
    public ThreadedOpBase()
    {
        super();
    }
    //-------------------------------------------------------------------------
    // Required methods for subclasses
    //-------------------------------------------------------------------------
    public abstract void executeRun() throws Exception;

    /**
     * Runnable method to perform the list op operation
     */
    public final void run()
    {
        try
        {
            // Exceptions are logged as a Failure. Anything log throws, including a rethrow when
            // throwOnFailure is set, is swallowed so it cannot escape run.
            executeRun();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            try {log(new Failure(e));} catch(Throwable t) {}
        }
        catch(Throwable e)
        {
            // Errors are only printed, never logged.
            e.printStackTrace();
        }
    }

    /**
     * Clears any existing thread and starts the operation
     * on a new thread.
     */
    public final void execute()
    throws Exception
    {
        // Terminate any existing threads if they have not been cleared.
        clearThread();

        // Invoke the list operation
        start();
    }

    public synchronized void start() throws InvalidState
    {
        // While a thread reference exists, a second start does nothing.
        if(null!=thread) return;

        thread = new Thread(this);
        getThread().start();
    }

    public final synchronized void clearThread() throws Exception
    {
        if(null==thread) return;

        Thread t = thread;
        // The field is nulled before interrupting, so loops checking getThread() against their own
        // thread stop.
        thread = null;
        t.interrupt();
    }

    //-------------------------------------------------------------------------
    // Accessors and Mutators
    //-------------------------------------------------------------------------
    public final Thread getThread() { return thread; }
    /**
     * volatile, so the running thread sees a cleared or replaced reference.
     */
    protected volatile Thread thread;
}
