/*
 * Packaging contract: retrievePackage takes a DataPackage and returns nothing, while
 * downloadPackage maps a relative path to a URL.
 */
package zws.service.packaging;

import java.io.Serializable;
import java.net.URL;
import java.rmi.RemoteException;

import zws.pkg.DataPackage;

public interface PackagingService extends Serializable {  
   public void retrievePackage(DataPackage pkg) throws RemoteException;  
   public URL downloadPackage(String relativePath) throws RemoteException;
}
