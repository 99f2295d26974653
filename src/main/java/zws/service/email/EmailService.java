/*
 * Shared email contract with a single send call that takes an EmailMessage.
 */
package zws.service.email;

import java.io.Serializable;
import java.rmi.RemoteException;

import zws.email.EmailMessage;

public interface EmailService extends Serializable {
   public void send(EmailMessage emailMessage) throws RemoteException;
}
