/*
 * Declares the document operations shared by the local and remote bean views, so both expose
 * identical signatures, and every method declares RemoteException even when called locally. Most
 * calls name a location by a relative temp path, and the file checks and deletes pair that path
 * with a file name inside it.
 */
package zws.service.document;

import java.io.Serializable;
import java.net.URL;
import java.rmi.RemoteException;

import zws.origin.Origin;
import zws.security.Authentication;

public interface DocumentService extends Serializable {
   public void print(Origin origin, String docPath, int copies) throws RemoteException;
   public URL getURL(Origin origin) throws RemoteException;
   public void saveBinaryFile(Origin origin, String attachmentName) throws RemoteException;
   public URL getBinaryFiles(String relativeTempPath) throws RemoteException;
   public boolean fileExists(String relativeTempPath, String tempFileName) throws RemoteException;
   public boolean locationExists(String relativeTempPath) throws RemoteException;
   public boolean deleteFile(String relativeTempPath, String fileName) throws RemoteException;
   public boolean removeLocation(String relativeTempPath, boolean recursive) throws RemoteException;  

   /**
    * The four conversions that take an Origin share one shape: a relative temp path, a source file
    * name, a target file name and an Authentication.
    */
   public void convertDRW2PDF(Origin origin, String relativeTempPath, String DRWFileName, String PDFFileName, Authentication auth) throws RemoteException;
   public void convertDRW2HPGL(Origin origin, String relativeTempPath, String DRWFileName, String HPGLFileName, Authentication auth) throws RemoteException;
   public void convertDRW2CGM(Origin origin, String relativeTempPath, String DRWFileName, String CGMFileName, Authentication auth) throws RemoteException;
   public void convertDWG2PDF(Origin origin, String relativeTempPath, String DWGFileName, String PDFFileName, Authentication auth) throws RemoteException;
   /**
    * Unlike the other conversions, this one takes no Origin or Authentication, but an account
    * string and a removeOriginal flag.
    */
   public void convertPS2PDF(String relativeTempPath, String PSFileName, String PDFFileName, String account, boolean removeOriginal) throws RemoteException;
   public void stampPDF(String relativeTempPath, String origFileName, String stampFileName, int previewSize,  String prefix, int topMargin, int bottomMargin, int leftMargin, int rightMargin) throws RemoteException;

}
