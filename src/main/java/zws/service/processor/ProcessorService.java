/*
 * Processor contract: it looks up one Processor by name or returns all of them as a Collection,
 * and it executes a Processor that is passed in.
 */
package zws.service.processor;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.processor.Processor;

public interface ProcessorService extends Serializable {  
   public Processor getProcessor(String processorName) throws RemoteException;
   public Collection getProcessors() throws RemoteException;    
   
   public void execute(Processor processor) throws RemoteException;   
}
