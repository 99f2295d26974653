package zws.op;

import java.util.TimerTask;

/**
 * Timer Task List Operation extension of the ListOpBase class
 * that wraps an operation list as a timer task for execution.
 */
public abstract class TimerTaskOp extends ListOpBase
{
     AnonymousTimerTask task = null;
     public final AnonymousTimerTask getTask()
     {
        // A single task per op is reused. java.util.Timer rejects scheduling a task that was
        // already scheduled or cancelled, so a new TimerTaskOp is needed to reschedule.
        if (task == null)
        {
            this.task = new AnonymousTimerTask(this);
        }
        return this.task;
     }
     
   /**
    * class that can execute an operation list on the timer thread
    */
   public class AnonymousTimerTask extends TimerTask
   {
      /**
       * default construction with an association between the task and an operation
       * list.
       * @param f the operation list to execution on the timer thread
       */
      public AnonymousTimerTask(TimerTaskOp f)
      {
          op = f;
      }

      /**
       * the run method for the timer TimerTask
       */
      public void run()
      {
        // Reset on each run, so getException reflects only the latest run.
        exception = null;
        try
        {
            // Only Exception is caught and recorded. An Error propagates to the timer thread.
            op.execute();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            exception = e;
        }
      }

      /**
       * getter for an exception if one is generated as a part of the calling of
       * the operation list
       * @return the exception generated during execution, may be null
       */
      public Exception getException()
      {
        return exception;
      }

        /**
         * stored member for the operation list and any exception generated
         */
        private TimerTaskOp op;
        private Exception exception;

   }
}
