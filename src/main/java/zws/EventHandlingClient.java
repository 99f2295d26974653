/*
 * Remote control of a server's event handling service: firing events, registering handlers,
 * switching event handling on and off, and reading or setting the history log. A client holds only
 * a server name, either the configured central server or one given by the caller. Every method
 * looks up EventHandlingService by that name again and forwards one call. The catch blocks rethrow
 * what they catch, so lookup and service exceptions reach the caller as thrown. No order of calls
 * is enforced here; start, stop, pause and resume go straight to the service.
 */
package zws;

import java.rmi.RemoteException;
import java.util.Collection;

import zws.application.Names;
import zws.application.Properties;
import zws.handler.Handler;
import zws.service.event.EJBLocator;
import zws.service.event.EventHandlingService;
import zws.util.RoutedEventBase;

/**
 * Client for the event handling service of a server.
 */
public class EventHandlingClient
{
    public static EventHandlingClient
    getClient()
    {
        // The central server name is read from application properties when the client is made, and
        // the client keeps that name afterward.
        return new EventHandlingClient( Properties.get( Names.CENTRAL_SERVER ) );
    }
    
    public static EventHandlingClient
    getClient( String server )
    {
        return new EventHandlingClient( server );
    }

    /**
     * Private so clients are made only through getClient.
     */
    private EventHandlingClient( String server )
    {
        this.serverName = server;
    }

    /**
     * The whole collection goes to the service in one remote call rather than event by event.
     */
    public void
    fire( Collection events )
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.fire( events );
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    public void
    fire( RoutedEventBase event )
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.fire( event );
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    /**
     * Register a handler with the event handling service associated with this client.
     * 
     * @param handler Handler to register
     */
    public void
    register( Handler handler )
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            // A failure from the service is printed and rethrown, as is a lookup failure.
            service.register( handler );
        }
        catch ( Exception e )
        {
            // Only register catches every exception and prints it before rethrowing; the lookup
            // sits outside the try, so a lookup failure is thrown without being printed here.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Unregister a handler with the event handling service associated with this client.
     * 
     * @param handler Handler to unregister
     */
    public void
    unregister( Handler handler )
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            // A failed unregister is rethrown, as a failed register is.
            service.unregister( handler );
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    /**
     * The running state and event handling state come back as strings defined by the service; this
     * class does not interpret them.
     */
    public String
    getRunningState()
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            return service.getRunningState();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    public String
    getEventHandlingState()
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            return service.getEventHandlingState();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    /**
     * ignoreEvents and handleEvents only forward the request; what happens to events in between is
     * decided by the service.
     */
    public void
    ignoreEvents()
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.ignoreEvents();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    public void
    handleEvents()
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.handleEvents();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    public void
    start()
    throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.start();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    public void
    stop()
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.stop();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    public void
    pause()
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.pause();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    public void
    resume()
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            service.resume();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    /**
     * The history log comes back as a raw Collection whose element type is set by the service.
     */
    public Collection
    getHistoryLog()
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            return service.getHistoryLog();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    public int
    getHistoryLogDuration()
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
            return service.getHistoryLogDuration();
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }
    
    /**
     * hours is forwarded unchecked, so zero or negative values are left to the service to accept
     * or reject.
     */
    public void
    setHistoryLogDuration( int hours )
	throws Exception
    {
        EventHandlingService service = EJBLocator.findService( serverName );
        try
        {
        	service.setHistoryLogDuration( hours );
        }
        catch ( RemoteException e )
        {
        	throw e;
        }
    }

    /**
     * Set once by the constructor and used by every method for the service lookup.
     */
    private String serverName = null;
}
