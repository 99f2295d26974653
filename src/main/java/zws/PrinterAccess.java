/*
 * Client for a printer service on one named server. The remote service is looked up on first use
 * and kept for later calls, and every public method forwards to it.
 */
package zws;

import java.util.Collection;

import zws.exception.NameNotFound;
import zws.exception.ServerNotFound;
import zws.origin.Origin;
import zws.printer.Printer;
import zws.service.printer.EJBLocator;
import zws.service.printer.PrinterServiceRemote;

/**
 *
 *<p>
 *This is the client interface to a printer service.
 *</p>
 */
public class PrinterAccess
{	
	private PrinterAccess(String serverName)
	{
		this.server = serverName;
	}
	/**
	 * Each call makes a new instance with its own cached service.
	 */
	public static PrinterAccess getClient(String serverName)
	{
		return new PrinterAccess(serverName);
	}
	public void print(Origin o, String printerAlias, int copyCount) throws Exception
	{
		this.getService().print(o,printerAlias,copyCount);
	}
	public Printer find(String alias) throws ServerNotFound,NameNotFound, Exception
	{
		return this.getService().find(alias);
	}
	public Collection getAllPrinters() throws Exception
	{
		return this.getService().findAll();
	}
	public Collection getPrinterNames() throws Exception
	{
		return this.getService().getPrinterNames();
	}
	/**
	 * A lookup failure is printed and rethrown as ServerNotFound; a successful lookup is reused by
	 * later calls.
	 */
	private PrinterServiceRemote getService() throws Exception
	{
		try
		{
			if(this.service == null)
			this.service = EJBLocator.findService(this.server);
		}catch(Exception e)
		{
			e.printStackTrace();
			throw new ServerNotFound(this.server);
		}
		return service;
	}
	private String server = null;
	private PrinterServiceRemote service = null;
}
