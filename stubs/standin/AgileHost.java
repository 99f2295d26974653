package standin;

import java.util.HashMap;
import java.util.Map;

import com.agile.api.AgileSessionFactory;
import com.agile.api.IAgileSession;
import com.agile.api.IDataObject;
import com.agile.px.ICustomAction;

/**
 * Stand-in for the Agile server's part in a process extension: this machine's user, logged in to
 * the in-memory Agile (com.agile.api.AgileSessionFactory), runs the custom action of the class
 * given on the object of the Agile class and number given (made first if it is not there), and
 * the action's result is printed. For example:
 * standin.AgileHost zws.agile.px.FireAgileEvent ECO ECO-1
 */
public class AgileHost
{
  public static void main(String[] args) throws Exception
  {
    Map login = new HashMap();
    login.put(AgileSessionFactory.USERNAME, System.getProperty("user.name"));
    login.put(AgileSessionFactory.PASSWORD, "stand-in");
    IAgileSession session = AgileSessionFactory.getInstance("http://localhost/Agile").createSession(login);
    try
    {
      IDataObject object = session.getObject(args[1], args[2]);
      if (null == object) object = session.createObject(args[1], args[2]);
      ICustomAction action = (ICustomAction)Class.forName(args[0]).getDeclaredConstructor().newInstance();
      System.out.println(action.doAction(session, null, object));
    }
    finally
    {
      session.close();
    }
  }
}
