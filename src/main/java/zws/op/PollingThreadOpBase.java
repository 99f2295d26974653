package zws.op;

import java.util.Calendar;
import java.util.GregorianCalendar;

import zws.exception.InvalidState;

/**
 * PollingThreadOpBase is an abstract base class for threaded operations
 * that poll repeatedly.  Extenders of this class implement the
 * executePolling() method, which is executed in the run loop once per
 * run period.
 *
 *
 */
public abstract class PollingThreadOpBase extends ThreadedOpBase implements ThreadedOp
{

    public void executeRun() throws Exception
    {
        // Perform any additional initialization
        initializeThreadExecution();

        long sleepInterval;

        // The loop ends on shutdown, or once stop or clearThread has nulled or replaced the thread
        // field, so a superseded loop exits.
        while((!inShutdown) && getThread() == Thread.currentThread())
        {
            try
            {
                synchronized(this)
                {
                    //record the start
                    startTimeOfLastRun = new GregorianCalendar();
                    // The start time is recorded before polling, so the next run is timed from
                    // this start, not from when polling finished.
                    executePolling();
                  
                    // A paused loop skips the sleep and goes straight to the wait below.
                    if (RUNNING.equals(this.getRunningState()))
                    {
                        sleepInterval = getSleepInterval();
                        // wait, unlike sleep, lets go of the monitor, so stop, start and suspend
                        // return at once; wait(0) would never time out.
                        if (sleepInterval > 0) wait(sleepInterval);
                    }

                    while(threadIsSuspended())
                    {
                        // wait releases the monitor. resume wakes it by interrupt, not notify, and
                        // the catch below absorbs that so the loop re-checks its state.
                        wait();
                    }
                }
            }
            catch(InterruptedException ie)
            {
                //expect InterruptedException when shutdown is called
                //ignore and allow while loop to control
            }
        }
        System.out.println("Listener is exiting run state");

    }

    /**
     * By default the condition evaluates to false.
     * Override this to control the condition which triggers a sleep
     */
    protected boolean sleepConditionExists()
    {
        //By default the condition evaluates to false.
        return false;
    }

    /**
     * Returns the time until the next run, based on the start time of the
     * last run and the run period.
     */
    protected long getSleepInterval()
    {
        Calendar c = getStartTimeOfLastRun();
        if(null == c)
        {
            // Before the first run, one second is used.
            return 1000;
        }

        Calendar now = new GregorianCalendar();

        //this ensures the start time of the current run will be a multiple of
        // the run period, when run period is in seconds or less
        while (now.after(c))
        {
            // This advances by whole periods until past now, so missed slots are skipped. With
            // period 25 and last start 10:00:00, at 10:00:07 it sleeps 18000 ms. After a 60 s
            // poll, at 10:01:00 it sleeps 15000 ms until 10:01:15. The period must be positive,
            // and this moves startTimeOfLastRun itself.
            c.add(Calendar.SECOND, getRunPeriod());
        }

        // The result is zero when now falls exactly on a period boundary.
        return c.getTimeInMillis() - now.getTimeInMillis();


    }

    protected void initializeThreadExecution( )
    {
        //Extensions can choose to implement custom code here.
    }

    protected abstract void executePolling() throws Exception;
    
    public synchronized void start() throws InvalidState
    {
        if(this.RUNNING.equals(getRunningState()))
        {
            return;
        }

        if (this.PAUSED.equals(getRunningState()) )
        {
            // A paused thread is stopped first, because super.start returns while a thread exists.
            // That way a fresh thread is launched.
            stop();
        }

        super.start();
        isSuspended = false;
    }

    public final synchronized void stop()
    {
        if(null == thread || this.STOPPED.equals(getRunningState()))
        {
            return;
        }

        // The field is cleared before interrupting, so the run loop's thread check fails and the
        // loop exits.
        Thread runningThread = thread;
        thread = null;
        runningThread.interrupt( );
        isSuspended = false;
    }

    public void suspend() throws InvalidState
    {

        if(null == thread || this.STOPPED.equals(getRunningState()))
        {
            throw new InvalidState("Thread is stopped and cannot be suspended.");
         }

        else if (this.PAUSED.equals(getRunningState()))
        {
            return;
        }
        else if (this.RUNNING.equals(getRunningState()))
        {
            // This takes effect after the current poll and sleep, when the loop reaches its wait.
            isSuspended = true;
        }
    }

    public void resume() throws InvalidState
    {
        if (RUNNING.equals(this.getRunningState()))
        {
            return;
        }
        else if(null == thread || STOPPED.equals(getRunningState()))
        {
            throw new InvalidState("Thread is stopped and cannot be resumed.");
        }
        else if(this.PAUSED.equals(getRunningState()))
        {
            // The flag is cleared before interrupting, so the woken loop does not wait again.
            isSuspended = false;
            getThread().interrupt();
        }
    }

    public void shutdown()
    {
        // This flag is never reset, so the state reports STOPPED from here on.
        inShutdown = true;
        Thread t = getThread();
        if (null != t) t.interrupt();
    }

    /**
     * @return RUNNING | PAUSED | STOPPED
     */
    public String getRunningState()
    {
        // Order matters: no thread or shutdown reports STOPPED even while the suspended flag is
        // set.
        if(null == getThread())
        {
            return STOPPED;
        }

        if (inShutdown)
        {
            return STOPPED;
        }
        else if (threadIsSuspended())
        {
            return PAUSED;
        }
        else
        {
            return RUNNING;
        }

    }


    /**
     * Returns the start time of the last run.  This is used to calculate
     * the time the thread sleeps before the next run.
     */
    public Calendar getStartTimeOfLastRun()
    {
        return startTimeOfLastRun;
    };

    /**
     *
     * @return Returns the period of time in seconds between polling intervals.
     */
    public int getRunPeriod()
    {
        return period;
    }

    /**
     * Sets the period between polling intervals. Decreasing this allows
     * the listener to pick up messages sooner.
     * @param seconds
     */
    public void setRunPeriod( int seconds )
    {
        period = seconds;
    }
    

    /**
     * Returns a flag that signals whether the thread is suspended.
     *
     * @return boolean true if the thread is suspended
     */
    public final boolean threadIsSuspended()
    {
        return isSuspended;
    }


    private volatile boolean isSuspended = false;
    private static String RUNNING = "running";
    private static String PAUSED = "paused";
    private static String STOPPED = "stopped";

    private boolean inShutdown = false;
    //Used to evaluate if the thread needs to sleep.
    protected Calendar startTimeOfLastRun = null;

    /**
     * The period is in seconds.
     */
    private int period = 25;

}
