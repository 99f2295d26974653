package zws.event;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import zws.handler.Handler;
import zws.handler.HandlerRegistry;
import zws.op.PollingThreadOpBase;
import zws.util.RoutedEventBase;

/**
 * Runs fired events one at a time on its own thread, oldest first, through the handler registry
 * shared by all instances.
 */
public class EventProcessor
	extends PollingThreadOpBase
{
	protected void
	executePolling()
	{
	}
				
	public void executeRun() throws Exception
	{
		// The loop ends once getThread() no longer returns this thread. The same test is repeated
		// before processing, so a stop seen after waking skips the event; a pause seen then leaves
		// it queued until resume.
		while ( getThread() == Thread.currentThread() )
		{
			// This section checks to see if the thread has been
			//   suspended and if so waits until it is resumed notified.
			try
			{
				synchronized ( this )
				{
					while ( threadIsSuspended() )
					{
						wait();
					}
				}
			}
			catch ( InterruptedException ignoredValue )
			{
			}
			
			// This section loops until there are events to process or
			//   an event is active.
			try
			{
				synchronized ( this )
				{
					while ( firedEvents.isEmpty() && null == activeEvent )
					{
						wait();
					}
				}
			}
			catch ( InterruptedException ignoredValue )
			{
			}
			
			// This section processes the event that is currently
			//   the active event. A resume wakes the thread by interrupt, maybe with nothing queued.
			if ( getThread() == Thread.currentThread() && !threadIsSuspended() && !firedEvents.isEmpty() )
			{
				processActiveEvent();
			}
		}
	}
	
	private void
	handle( RoutedEventBase event, Collection handlers )
	{
		Handler handler;
		Iterator iterator = handlers.iterator();
		
		while ( iterator.hasNext() )
		{
			handler = (Handler) iterator.next();
			// A handler that throws is reported and skipped, so the event is still removed and the
			// loop goes on.
			try
			{
				if ( handler.handles( event ) )
				{
					handler.handle( event );
				}
			}
			catch ( RuntimeException e )
			{
				errorMessage = e.toString();
				e.printStackTrace();
			}
		}
	}
	
	private void
	processActiveEvent()
	{
		errorMessage = null;
		
		// Index 0 is the oldest event, because Stack.add appends at the end.
		activeEvent = (RoutedEventBase) firedEvents.get( 0 );

		Collection handlers = registry.getHandlers( activeEvent );
		if ( processEvents )
		{
			handle( activeEvent, handlers );
			logHistory( activeEvent );
		}

		activeEvent = null;
		// The event is removed only after all its handlers finish, so it stays queued while being
		// handled.
		firedEvents.remove( 0 );
	}
	
	/**
	 * Fires the events contained in events.	 
	 * @param events		A Collection containing the RoutedEvent(s) to be fired.	 
	 */
	public synchronized void
	fire( Collection events )
	{
		// notify wakes the waiting processing thread, which would otherwise wait forever.
		firedEvents.addAll( events );
		notify();
	}
	
	public synchronized void
	fire( RoutedEventBase event )
	{
		firedEvents.add( event );
		notify();
	}
	
	public void register( Handler handler )
	{
		registry.register( handler );
	}
	
	public void unregister( Handler handler )
	{
		registry.unregister( handler );
	}
	
	/**
	 * Reports the flag set by ignoreEvents and handleEvents.
	 */
	public String getEventHandlingState()
	{
		if( processEvents == true )
		{
			return( PROCESSING_EVENTS );
		}
		else
		{
			return( IGNORING_EVENTS );
		}
	}
	
	public void ignoreEvents()
	{
		processEvents = false;
	}
	
	public void handleEvents()
	{
		processEvents = true;
	}
	
	/**
	 * Keeps each handled event with the time it was handled.
	 */
	private synchronized void
	logHistory( RoutedEventBase event )
	{
		historyLog.add( event );
		historyTimes.add( new Long( System.currentTimeMillis() ) );
	}
	
	/**
	 * The events handled within the last getHistoryLogDuration() hours, oldest first.
	 */
	public synchronized Collection getHistoryLog()
	{
		long oldest = System.currentTimeMillis() - historyLogDuration * 3600000L;
		while ( !historyTimes.isEmpty() && ((Long) historyTimes.get( 0 )).longValue() < oldest )
		{
			historyTimes.remove( 0 );
			historyLog.remove( 0 );
		}
		return( new Vector( historyLog ) );
	}
	
	public int getHistoryLogDuration()
	{
		return( historyLogDuration );
	}
	
	public void setHistoryLogDuration( int hours )
	{
		historyLogDuration = hours;
	}
	
	private List historyLog = new Vector();
	private List historyTimes = new Vector();
	private int historyLogDuration = 24;
	private List firedEvents = Collections.synchronizedList( new Stack() );
	/**
	 * Static, so handlers registered through any instance apply to every EventProcessor.
	 */
	private static HandlerRegistry registry = new HandlerRegistry();
	private RoutedEventBase activeEvent = null;
	private List activeHandlers = null;
	private String errorMessage = null;
	private	boolean	processEvents = true;
	
	private static String PROCESSING_EVENTS = "processing";
	private static String IGNORING_EVENTS = "ignored";
}
