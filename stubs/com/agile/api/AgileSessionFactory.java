package com.agile.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Agile PLM SDK's session factory and for the one Agile server of this machine
 * behind it, whatever its URL: its objects in memory, by class and number. A session's current
 * user is the user it logged in as. The part numbers listed, comma-separated, in the system
 * property agile.parts are there from the start, for a run from the command line.
 */
public class AgileSessionFactory
{
  public static final Integer USERNAME = Integer.valueOf(1);
  public static final Integer PASSWORD = Integer.valueOf(2);

  public static AgileSessionFactory getInstance(String url) throws APIException
  {
    if (null == url) throw new APIException("no Agile server URL");
    return new AgileSessionFactory(url);
  }

  private AgileSessionFactory(String url)
  {
    this.url = url;
  }

  /**
   * Logs in with the USERNAME and PASSWORD of params.
   */
  public IAgileSession createSession(Map params) throws APIException
  {
    String user = (String)params.get(USERNAME);
    if (null == user || null == params.get(PASSWORD)) throw new APIException("log in to " + url + " with a user and a password");
    // Any password is accepted, and no server at the URL is contacted, unlike the Agile API, where
    // a session is opened only after the server accepts the user and password.
    return new Session(user);
  }

  /**
   * The names of the attributes set on the objects of that class, in the order first set.
   */
  public static synchronized Collection getAttributeNames(Object classId)
  {
    Collection names = new LinkedHashSet();
    for (Iterator i = objects.values().iterator(); i.hasNext();)
    {
      DataObject o = (DataObject)i.next();
      if (o.classId.equals(classId)) names.addAll(o.values.keySet());
    }
    return names;
  }

  public static synchronized IDataObject find(Object classId, Object number)
  {
    return (IDataObject)objects.get(classId + "|" + number);
  }

  static synchronized IDataObject create(Object classId, Object number)
  {
    DataObject o = new DataObject(classId, number.toString(), String.valueOf(++lastId));
    objects.put(classId + "|" + number, o);
    return o;
  }

  public String toString() { return "Agile stand-in " + url; }

  class Session implements IAgileSession
  {
    Session(String user)
    {
      this.user = user;
    }

    public IUser getCurrentUser() throws APIException
    {
      open();
      return new IUser()
      {
        public String getName() { return user; }
      };
    }

    public IDataObject getObject(Object classId, Object number) throws APIException
    {
      open();
      return find(classId, number);
    }

    public IDataObject createObject(Object classId, Object number) throws APIException
    {
      open();
      if (null != find(classId, number)) throw new APIException(classId + " " + number + " exists");
      return create(classId, number);
    }

    public void close()
    {
      closed = true;
    }

    void open() throws APIException
    {
      if (closed) throw new APIException("session of " + user + " is closed");
    }

    private String user;
    private boolean closed = false;
  }

  /**
   * One object: a change has affected items, an item has none.
   */
  static class DataObject implements IItem, IChange
  {
    DataObject(Object classId, String number, String id)
    {
      this.classId = classId;
      this.number = number;
      this.id = id;
    }

    public String getName() { return number; }
    public Object getAgileClass() { return classId; }
    public Object getId() { return id; }
    public Object getValue(Object attribute) { return values.get(attribute); }
    public void setValue(Object attribute, Object value) { values.put(attribute, value); }
    public void addAffectedItem(IItem item) { affected.add(item); }
    public Collection getAffectedItems() { return affected; }
    public String toString() { return classId + " " + number; }

    private Object classId;
    private String number;
    private String id;
    private Map values = new LinkedHashMap();
    private List affected = new ArrayList();
  }

  private String url;
  private static Map objects = new LinkedHashMap();
  private static int lastId = 0;
  static
  {
    String[] numbers = System.getProperty("agile.parts", "").split(",");
    for (int i = 0; i < numbers.length; i++)
      if (numbers[i].trim().length() > 0) create(ItemConstants.CLASS_PART, numbers[i].trim());
  }
}
