package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;

import zws.application.Names;
import zws.origin.Origin;
import zws.security.Authentication;
import zws.service.document.DocumentServiceRemoteHome;
import zws.util.CopyFile;
import zws.util.DeleteFile;
import zws.util.ExecShell;
import zws.util.Gzip;

/**
 * Stand-in for the EJB server's document service (the bean behind
 * zws.service.document.DocumentService) and the CAD/PDF converters it drives. Paths are relative
 * to the server's folder (StandInServer.getFolder); an origin's file is its name in the folder of
 * its datasource there. Conversions write the target file from the source, behind a line naming
 * the conversion; stamping appends the stamp to the PDF; printing goes to the server's printer
 * service; URLs are file URLs, and a bundle is the tar of the files saved under its key, gzipped.
 */
public class DocumentServiceStandIn
{
  public static final Class HOME = DocumentServiceRemoteHome.class;

  public DocumentServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * The client passes the printer's name where the interface names docPath.
   */
  public void print(Origin origin, String printerName, int copies) throws RemoteException
  {
    try
    {
      ((PrinterServiceStandIn)StandInServer.get(serverName).service(Names.PrinterServiceEJB)).print(origin, printerName, copies);
    }
    catch (javax.naming.NamingException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * null when the origin's file is not on this server.
   */
  public URL getURL(Origin origin) throws RemoteException
  {
    File f = fileOf(serverName, origin);
    return f.isFile() ? url(f) : null;
  }

  public void saveBinaryFile(Origin origin, String key) throws RemoteException
  {
    CopyFile copy = new CopyFile();
    copy.setSource(fileOf(serverName, origin));
    copy.setToDir(file(key));
    run(copy);
  }

  /**
   * null when nothing was saved under the key.
   */
  public URL getBinaryFiles(String key) throws RemoteException
  {
    File folder = file(key);
    if (!folder.isDirectory()) return null;
    try
    {
      ExecShell tar = new ExecShell();
      tar.setExecutable("tar");
      tar.setWorkingDirectory(folder.getParentFile());
      tar.addCommandLineArgument("cf", false);
      tar.addCommandLineArgument(folder.getName() + ".tar", false);
      tar.addCommandLineArgument(folder.getName(), false);
      tar.execute();
      if (0 != tar.waitFor()) throw new RemoteException("tar failed for " + key);
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
    Gzip gzip = new Gzip();
    gzip.setWorkingDirectory(folder.getParentFile());
    gzip.setTarget(folder.getName() + ".tar");
    run(gzip);
    delete(folder, true);
    return url(new File(folder.getParentFile(), gzip.getGzipFilename()));
  }

  public boolean fileExists(String relativeTempPath, String tempFileName)
  {
    return new File(file(relativeTempPath), tempFileName).isFile();
  }

  public boolean locationExists(String relativeTempPath)
  {
    return file(relativeTempPath).isDirectory();
  }

  public boolean deleteFile(String relativeTempPath, String fileName) throws RemoteException
  {
    return delete(new File(file(relativeTempPath), fileName), false);
  }

  public boolean removeLocation(String relativeTempPath, boolean recursive) throws RemoteException
  {
    return delete(file(relativeTempPath), recursive);
  }

  public void convertDRW2PDF(Origin origin, String relativeTempPath, String DRWFileName, String PDFFileName, Authentication auth) throws RemoteException
  {
    convert(relativeTempPath, DRWFileName, relativeTempPath, PDFFileName, "%PDF-1.4\n%");
  }

  public void convertDRW2HPGL(Origin origin, String relativeTempPath, String DRWFileName, String HPGLFileName, Authentication auth) throws RemoteException
  {
    convert(relativeTempPath, DRWFileName, relativeTempPath, HPGLFileName, "IN;CO ");
  }

  public void convertDRW2CGM(Origin origin, String relativeTempPath, String DRWFileName, String CGMFileName, Authentication auth) throws RemoteException
  {
    convert(relativeTempPath, DRWFileName, relativeTempPath, CGMFileName, "BEGMF ");
  }

  public void convertDWG2PDF(Origin origin, String relativeTempPath, String DWGFileName, String PDFFileName, Authentication auth) throws RemoteException
  {
    convert(relativeTempPath, DWGFileName, relativeTempPath, PDFFileName, "%PDF-1.4\n%");
  }

  /**
   * Takes the arguments as DocumentConverter passes them: the PostScript file's name and folder,
   * then the PDF's name and folder.
   */
  public void convertPS2PDF(String psFileName, String psPath, String pdfFileName, String pdfPath, boolean removeOriginal) throws RemoteException
  {
    convert(psPath, psFileName, pdfPath, pdfFileName, "%PDF-1.4\n%");
    if (removeOriginal) delete(new File(file(psPath), psFileName), false);
  }

  /**
   * Takes the arguments as DocumentConverter passes them, and appends the stamp to the PDF.
   */
  public void stampPDF(String fileName, String filePath, String stamp, int fontSize, String color, int lowerLeftX, int lowerLeftY, int rotation, int transparency) throws RemoteException
  {
    File pdf = new File(file(filePath), fileName);
    if (!pdf.isFile()) throw new RemoteException("no file " + fileName + " in " + filePath + " on " + serverName);
    String line = "%stamp (" + stamp + ") size " + fontSize + " color " + color + " at " + lowerLeftX + "," + lowerLeftY
      + " rotation " + rotation + " transparency " + transparency + "\n";
    try
    {
      Files.write(pdf.toPath(), line.getBytes(), java.nio.file.StandardOpenOption.APPEND);
    }
    catch (IOException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  /**
   * The file of an origin on a server: its name in the folder of its datasource.
   */
  static File fileOf(String serverName, Origin origin)
  {
    File folder = StandInServer.get(serverName).getFolder();
    if (null != origin.getDatasourceName()) folder = new File(folder, origin.getDatasourceName());
    return new File(folder, origin.getName());
  }

  private File file(String relativeTempPath)
  {
    return new File(StandInServer.get(serverName).getFolder(), relativeTempPath);
  }

  private void convert(String sourcePath, String sourceName, String targetPath, String targetName, String header) throws RemoteException
  {
    File source = new File(file(sourcePath), sourceName);
    if (!source.isFile()) throw new RemoteException("no file " + sourceName + " in " + sourcePath + " on " + serverName);
    File target = new File(file(targetPath), targetName);
    target.getParentFile().mkdirs();
    try
    {
      OutputStream out = new FileOutputStream(target);
      try
      {
        out.write((header + " converted from " + sourceName + "\n").getBytes());
        Files.copy(source.toPath(), out);
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  private boolean delete(File f, boolean ifNotEmpty) throws RemoteException
  {
    DeleteFile delete = new DeleteFile();
    delete.setFile(f);
    delete.setDeleteIfNotEmpty(ifNotEmpty);
    run(delete);
    return ((Boolean)delete.getResult()).booleanValue();
  }

  private static URL url(File f) throws RemoteException
  {
    try
    {
      return f.toURI().toURL();
    }
    catch (IOException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  private static void run(zws.op.Op op) throws RemoteException
  {
    try
    {
      op.execute();
    }
    catch (Exception e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public String toString() { return "document service of " + serverName; }

  private String serverName;
}
