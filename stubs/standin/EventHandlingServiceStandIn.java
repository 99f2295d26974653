package standin;

import java.rmi.RemoteException;
import java.util.Collection;

import zws.event.EventProcessor;
import zws.exception.InvalidState;
import zws.handler.Handler;
import zws.service.event.EventHandlingServiceHome;
import zws.util.RoutedEventBase;

/**
 * Stand-in for the EJB server's event handling service (the bean behind
 * zws.service.event.EventHandlingService): one zws.event.EventProcessor per server, started with
 * the server, does the work; pause is its suspend.
 */
public class EventHandlingServiceStandIn
{
  public static final Class HOME = EventHandlingServiceHome.class;

  public EventHandlingServiceStandIn(String serverName) throws Exception
  {
    this.serverName = serverName;
    start();
  }

  public void fire(Collection events) { processor.fire(events); }
  public void fire(RoutedEventBase event) { processor.fire(event); }

  public void register(Handler handler) { processor.register(handler); }
  public void unregister(Handler handler) { processor.unregister(handler); }

  public String getRunningState() { return processor.getRunningState(); }
  public String getEventHandlingState() { return processor.getEventHandlingState(); }

  public void ignoreEvents() { processor.ignoreEvents(); }
  public void handleEvents() { processor.handleEvents(); }

  /**
   * The processor's thread is made from a daemon thread, so it is a daemon too: a server running
   * in the caller's JVM does not keep that JVM alive.
   */
  public void start() throws RemoteException
  {
    final InvalidState[] failure = new InvalidState[1];
    Thread starter = new Thread()
    {
      public void run()
      {
        try { processor.start(); } catch (InvalidState e) { failure[0] = e; }
      }
    };
    starter.setDaemon(true);
    starter.start();
    try { starter.join(); } catch (InterruptedException e) { throw new RemoteException("start interrupted", e); }
    if (null != failure[0]) throw new RemoteException(failure[0].getMessage(), failure[0]);
  }

  public void stop() { processor.stop(); }

  public void pause() throws RemoteException
  {
    try { processor.suspend(); } catch (InvalidState e) { throw new RemoteException(e.getMessage(), e); }
  }

  public void resume() throws RemoteException
  {
    try { processor.resume(); } catch (InvalidState e) { throw new RemoteException(e.getMessage(), e); }
  }

  public Collection getHistoryLog() { return processor.getHistoryLog(); }
  public int getHistoryLogDuration() { return processor.getHistoryLogDuration(); }
  public void setHistoryLogDuration(int hours) { processor.setHistoryLogDuration(hours); }

  public String toString() { return "event handling service of " + serverName; }

  private String serverName;
  private EventProcessor processor = new EventProcessor();
}
