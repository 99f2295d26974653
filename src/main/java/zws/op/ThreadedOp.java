package zws.op;

/**
 * Threaded Operation Extension of the Operation interface allows applications to
 * execute the executeRun call within a separate thread.
 *
 *
 * A pattern of use is as follows:
 *  1) Bind
 *  2) Initialize
 *  3) Execute
 *  4) Wait for the ThreadedOp result.
 *  5) .. Use the resulting list from the operation.
 *  6) Reinitialize
 *  7) Bind, and repeat the cycle.
 */
public interface ThreadedOp extends ListOp, Runnable
{
    public void executeRun() throws Exception;

    public Thread getThread();

    /**
     * Implementations shown drop the thread reference before interrupting, so a later start
     * creates a fresh thread.
     */
    public void clearThread() throws Exception;
}
