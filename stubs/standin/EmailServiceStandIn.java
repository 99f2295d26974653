package standin;

import java.rmi.RemoteException;

import javax.mail.MessagingException;

import zws.Alert;
import zws.application.Names;
import zws.application.Properties;
import zws.email.EmailMessage;
import zws.service.email.EmailServiceHome;

/**
 * Stand-in for the EJB server's e-mail service (the bean behind zws.service.email.EmailService):
 * sends each message through javax.mail, by zws.Alert.send, to the SMTP server of the settings
 * (Names.EMAIL_SMTP_SERVER).
 */
public class EmailServiceStandIn
{
  public static final Class HOME = EmailServiceHome.class;

  public EmailServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public void send(EmailMessage emailMessage) throws RemoteException
  {
    try
    {
      Alert.send(emailMessage, Properties.get(Names.EMAIL_SMTP_SERVER));
    }
    catch (MessagingException e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public String toString() { return "e-mail service of " + serverName; }

  private String serverName;
}
