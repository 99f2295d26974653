/*
 * Links the document service to EJBLocatorBase.find. The constructor supplies
 * Names.DocumentServiceEJB, and create casts the looked-up object to DocumentServiceRemoteHome and
 * calls create.
 */
package zws.service.document;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the DocumentService home for EJBLocatorBase.find.
 */
public class DocumentServiceRemoteLocator extends ServiceLocator {
   public DocumentServiceRemoteLocator() {
    super(Names.DocumentServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((DocumentServiceRemoteHome)home).create();
   }
}
