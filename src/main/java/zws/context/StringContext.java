package zws.context;

import java.io.NotSerializableException;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.util.KeyValue;
import zws.xml.util.XMLString;

/**
 * Flat map of strings with no parent chain, unlike Context.
 */
public class StringContext implements Serializable{

  public String get(String property){
    return (String)properties.get(property);
  }

  /**
   * Sets a property in context.
   */
  public void set(String property,String value){
    properties.put(property,value);
  }


  /**
   * Sets properties from map, storing keys and values as strings.
   */
  public void set(Map parameters) throws NotSerializableException{
    Iterator i = parameters.keySet().iterator();
    String key = null;
    String o = null;
    while(i.hasNext()){
      Object k = i.next();
      key = k.toString();
      // Every key and value must be non-null, because both are converted with toString. The value
      // is looked up by the key itself, which need not be a String.
      o = parameters.get(k).toString();
      if(null==key){
        continue;
      }else{
        set(key,o);
      }
    }
  }

  /**
   * Sets property from pair, storing the value as a string.
   */
  public void set(KeyValue pair) throws NotSerializableException{
    // The value must be non-null for toString. A key that is already present is overwritten.
    String o = pair.getValue().toString();
    if(null==o){
      throw new NullPointerException();
    }else{
      set(pair.getKey(),o);
    }
  }


  public boolean contains(String property){
    return properties.containsKey(property);
  }

  /**
   * Lists keys and values to a Print Stream.  Not a production method.  Used for debugging.
   */
  public void dump(PrintStream stream){
    Iterator i = properties.keySet().iterator();
    String field = null;
    while(i.hasNext()){
      field = (String)i.next();
      stream.println(field+"="+properties.get(field));
    }
  }

  /**
   * Writes every entry as an attribute of one element, for example a=1 gives <string_context a="1"
   * />. Values are written with XML's entities for quotes, ampersands and angle brackets.
   */
  public String toString(){
    Iterator i = properties.keySet().iterator();
    StringBuffer fieldBfr = new StringBuffer();
    fieldBfr.append("<string_context ");
    String fld = null;
    while(i.hasNext()){
      fld = (String)i.next();
      fieldBfr.append(fld).append("=").append("\"");
      try{
        XMLString.writeValue(String.valueOf(properties.get(fld)), fieldBfr);
      }catch(Exception ex){
        // writeValue throws nothing for a value and a buffer
      }
      fieldBfr.append("\"").append(" ");
    }
    fieldBfr.append("/>");
    return fieldBfr.toString();
  }

  public Map properties = new HashMap();

  public static String DESCRIPTION      = "description";
  public static String USERNAME         = "username";
  public static String PASSWORD         = "password";

  public static String DEFAULT_USERNAME = "default-username";
  public static String DEFAULT_PASSWORD = "default-password";

  // Object manager & database identification
  public static String DOMAIN_NAME      = "domain-name";
  public static String SERVER_NAME      = "server-name";
  public static String REPOSITORY_TYPE  = "repository-type";
  public static String REPOSITORY_NAME  = "repository-name";

  public static String SERVICE          = "service";
  public static String METHOD           = "method";
  public static String OP_TYPE          = "op-type";
  public static String ACQUIRE_LICENSE  = "acquire-license";

  /**
   * The string form is the same one toString produces, so it can be handed back to setProperties.
   */
  public String getProperties(){
    return toString();
  }

  public void setProperties(String properties){
    AttributesHandler attHandler = new AttributesHandler();
    try{
      org.xml.sax.XMLReader xr = org.xml.sax.helpers.XMLReaderFactory.createXMLReader();
      // refuse external entities where the parser supports it
      try{
        xr.setFeature("http://xml.org/sax/features/external-general-entities",false);
        xr.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
      }catch(org.xml.sax.SAXException unsupported){
        // parser does not support these features
      }
      xr.setContentHandler(attHandler);
      StringReader reader = new StringReader(properties);
      org.xml.sax.InputSource source = new org.xml.sax.InputSource(reader);
      xr.parse(source);
      // The map is replaced only after a successful parse. On any exception the old properties
      // stay as they were.
      this.properties = attHandler.getProperties();
    }catch(Exception ex){
      ex.printStackTrace();
    }
}

}
