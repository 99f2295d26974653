package zws.context;

import java.io.NotSerializableException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.util.KeyValue;

/**
 * The context class is a HashMap with inheritance nessecary to cascade complex context hierarchies.
 *
 */
public class Context implements Serializable{

  /**
   * Cascades up until parent is null &/or finds value requested.
   */
  public String getString(String property){
    // Throws ClassCastException if the value found is not a String.
    return (String)get(property);
  }

  /**
   * Cascades up until parent is null &/or finds value requested.
   */
  public Object get(String property){
    Object value = null;
    Context ctx = this;
    // Stops at the first context in the parent chain whose own map holds the key, so a local entry
    // shadows any parent entry.
    while((null == value) && (null != ctx) && (!ctx.properties.containsKey(property))){
      ctx = ctx.getParent();
    }
    if(null == ctx){
      return null;
    }else{
      // A key that is present but mapped to null still returns null here and stops the search.
      return ctx.properties.get(property);
    }
  }

  /**
   * Cascades up until parent is null &/or finds property requested.
   * If property not found the parameter is added in the local context and returned.
   */
  public String getString(String key,String defaultValue){
    // Storing the default locally makes later lookups find it without walking the parents.
    String value = getString(key);
    if(null == value){
      value = defaultValue;
      set(key,defaultValue);
    }
    return value;
  }

  /**
   * Sets a property in context locally not at parent level.
   */
  public void set(String property,Object value){
    properties.put(property,value);
  }

  /**
   * Sets properties from map.  Skips null keys, throws NotSerializableException on non-serializable values.
   */
  public void set(Map parameters) throws NotSerializableException{
    // Entries before a failing one remain set, because the map is not applied all at once.
    Iterator i = parameters.keySet().iterator();
    String key = null;
    Object o = null;
    while(i.hasNext()){
      // Keys must be Strings, or the cast throws ClassCastException.
      key = (String)i.next();
      o = parameters.get(key);
      if(null==key){
        continue;
      }else if(!(o instanceof Serializable)){
        throw new NotSerializableException(o.toString());
      }else{
        set(key,(Serializable)o);
      }
    }
  }


  /**
   * Sets property from pair.  Throws NullPointerException on null values, NotSerializableException on non-serializable values.
   */
  public void set(KeyValue pair) throws NotSerializableException{
    Object o = pair.getValue();
    // A null value is rejected before the serializability check.
    if(null==o){
      throw new NullPointerException();
    }else if(o instanceof Serializable){
      set(pair.getKey(),(Serializable)o);
    }else{
      throw new NotSerializableException(o.toString());
    }
  }


  /**
   * Cascades up until parent is null &/or finds property requested.
   */
  public boolean contains(String property){
    Context ctx = this;
    boolean containsProperty = false;
    // Walks from this context up through its parents and stops at the first one holding the key.
    while(!containsProperty&&(null != ctx)){
      containsProperty = ctx.properties.containsKey(property);
      ctx = ctx.getParent();
    }
    return containsProperty;
  }


  /**
   * Gets the parent of the context
   */
  public Context getParent(){
    return parentContext;
  }

  /**
   * Sets the parent of the context
   */
  public void setParent(Context c){
    parentContext = c;
  }

  /**
   * Lists keys and values to a Print Stream.  Not a production method.  Used for debugging.
   */
  public void dump(PrintStream stream){
    // Lists only this context's own entries, not those inherited from parents.
    Iterator i = properties.keySet().iterator();
    String field = null;
    while(i.hasNext()){
      field = (String)i.next();
      stream.println(field+"="+properties.get(field));
    }
  }

  /**
   * Get properties
   */
  public Map getProperties(){
    // Returns the live local map, so changes through it bypass set and its checks.
    return properties;
  }

  protected Map properties = new HashMap();

  private Context parentContext = null;

  public static String NAME             = "name";
  public static String DESCRIPTION      = "description";

  // System credentials
  public static String SYSTEM_USERNAME = "system-username";
  public static String SYSTEM_PASSWORD = "system-password";

  // Object manager & database identification
  public static String DOMAIN_NAME      = "domain-name";
  public static String SERVER_NAME      = "server-name";
  public static String REPOSITORY_TYPE  = "repository-type";
  public static String REPOSITORY_NAME  = "repository-name";

  // Location identification
  public static String PROTOCOL         = "protocol";
  public static String HOST_NAME        = "host-name";
  public static String PORT              = "port";
  public static String SERVICES_PATH    = "services-path";
  public static String SERVICE_NAME     = "service-name";
  public static String METHOD_NAME      = "method-name";
  
  


}
