package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

/**
 * Stand-in for the RMI transport of the EJB server: a value that a remote call hands over is a
 * copy, so what the caller changes stays apart from what the server keeps.
 */
public class ByValue
{
  public static Object copy(Object value) throws RemoteException
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(value);
      out.close();
      return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
    catch (Exception e)
    {
      throw new RemoteException("can not pass " + value + " by value", e);
    }
  }
}
