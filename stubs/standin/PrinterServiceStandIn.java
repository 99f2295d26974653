package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.origin.Origin;
import zws.printer.PrinterBase;
import zws.service.printer.PrinterServiceRemoteHome;

/**
 * Stand-in for the EJB server's printer service (the bean behind
 * zws.service.printer.PrinterService) and the printers it knows: each printer is a folder in the
 * server's spool folder (StandInServer.getFolder()/spool/<printer>), and printing puts there one copy
 * of the origin's file per copy asked for, named "1-<name>", "2-<name>" and so on.
 */
public class PrinterServiceStandIn
{
  public static final Class HOME = PrinterServiceRemoteHome.class;

  public PrinterServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public void print(Origin origin, String printerName, int count) throws RemoteException
  {
    File printer = new File(spool(), printerName);
    if (!printer.isDirectory()) throw new RemoteException("no printer " + printerName + " on " + serverName);
    File file = DocumentServiceStandIn.fileOf(serverName, origin);
    if (!file.isFile()) throw new RemoteException("no file for " + origin.getName() + " on " + serverName);
    try
    {
      for (int i = 1; i <= count; i++)
        Files.copy(file.toPath(), new File(printer, i + "-" + file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * null when the server has no printer of that name.
   */
  public PrinterBase find(String name)
  {
    File printer = new File(spool(), name);
    if (!printer.isDirectory()) return null;
    PrinterBase p = new PrinterBase();
    p.setAlias(name);
    p.setPath(printer.getAbsolutePath());
    return p;
  }

  public Collection findAll()
  {
    Collection printers = new Vector();
    for (Iterator i = getPrinterNames().iterator(); i.hasNext(); ) printers.add(find((String)i.next()));
    return printers;
  }

  public Collection getPrinterNames()
  {
    Collection names = new Vector();
    File[] folders = spool().listFiles();
    Arrays.sort(folders);
    for (int i = 0; i < folders.length; i++) if (folders[i].isDirectory()) names.add(folders[i].getName());
    return names;
  }

  private File spool()
  {
    File spool = new File(StandInServer.get(serverName).getFolder(), "spool");
    spool.mkdirs();
    return spool;
  }

  public String toString() { return "printer service of " + serverName; }

  private String serverName;
}
