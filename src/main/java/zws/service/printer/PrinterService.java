/*
 * Printer contract: print takes an Origin, a printer name and a count, while add, find and findAll
 * handle Printer objects and getPrinterNames returns only the names as a Collection.
 */
package zws.service.printer;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.origin.Origin;
import zws.printer.Printer;

public interface PrinterService extends Serializable {  
   public void print(Origin origin, String printerName, int count) throws RemoteException;  

   public void add(Printer printer) throws RemoteException; 
   public Printer find(String name) throws RemoteException;
   public Collection findAll() throws RemoteException; 
   public Collection getPrinterNames() throws RemoteException;  
}
