/*
 * Links the email service to EJBLocatorBase.find. The constructor supplies Names.EmailServiceEJB,
 * and create casts the looked-up object to EmailServiceHome and calls its create.
 */
package zws.service.email;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import zws.application.Names;
import zws.service.ServiceLocator;

/**
 * Names the EmailService home for EJBLocatorBase.find.
 */
public class EmailServiceRemoteLocator extends ServiceLocator {
   public EmailServiceRemoteLocator() {
    super(Names.EmailServiceEJB);
   }

   public Object create(Object home) throws CreateException, RemoteException {
    return ((EmailServiceHome)home).create();
   }
}
