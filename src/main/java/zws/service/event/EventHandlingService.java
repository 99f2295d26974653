/*
 * Contract for a service that accepts routed events, either one at a time or as a collection, and
 * keeps Handler objects that are added and removed through register and unregister. Lifecycle
 * control comes in three call pairs: start and stop, pause and resume, and ignoreEvents and
 * handleEvents.
 */
package zws.service.event;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.handler.Handler;
import zws.util.RoutedEventBase;

public interface EventHandlingService extends Serializable {
   public void fire(Collection events) throws RemoteException;
   public void fire(RoutedEventBase event) throws RemoteException;

   public void register(Handler handler) throws RemoteException;
   public void unregister(Handler handler) throws RemoteException; 
   
   /**
    * The two states are reported as separate strings, and the interface does not fix which calls
    * change which state.
    */
   public String getRunningState() throws RemoteException;
   public String getEventHandlingState() throws RemoteException;
   
   public void ignoreEvents() throws RemoteException; 
   public void handleEvents() throws RemoteException; 
   
   public void start() throws RemoteException;
   public void stop() throws RemoteException;
   
   public void pause() throws RemoteException;  
   public void resume() throws RemoteException;   
    
   /**
    * The history log is returned as an untyped Collection, and its duration is an int that is read
    * and set through the pair below.
    */
   public Collection getHistoryLog() throws RemoteException; 
   public int getHistoryLogDuration() throws RemoteException;
   public void setHistoryLogDuration(int historyLogDuration) throws RemoteException;
}
