/*
 * Keeps an event's routing and type as properties in the inherited Context map instead of fields.
 * Without a stored type, the type comes from the runtime class, so each event subclass has its own
 * type.
 */
package zws.util;

import java.io.Serializable;

import zws.context.Context;

/**
 * An event: a property bag with routing and a type.
 */
public class RoutedEventBase extends Context implements RoutedEvent, Serializable
{
  /**
   * The name of the XML attribute, and of the property, that carries the event type.
   */
  public static String EVENT_TYPE = "type";

  public RoutedEventBase()
  {
  }

  /**
   * The values live under Context's NAME, DOMAIN_NAME, SERVER_NAME and REPOSITORY_NAME keys; an
   * unset key reads as whatever getString gives for it.
   */
  public String getName() { return getString(NAME); }
  public void setName(String name) { set(NAME, name); }

  public String getDomainName() { return getString(DOMAIN_NAME); }
  public void setDomainName(String name) { set(DOMAIN_NAME, name); }

  public String getServerName() { return getString(SERVER_NAME); }
  public void setServerName(String name) { set(SERVER_NAME, name); }

  /**
   * The datasource is kept under REPOSITORY_NAME.
   */
  public String getDatasourceName() { return getString(REPOSITORY_NAME); }
  public void setDatasourceName(String name) { set(REPOSITORY_NAME, name); }

  /**
   * The stored type, or the one handlers are filed under for this class.
   */
  public String getEventType()
  {
    String type = getString(EVENT_TYPE);
    // An explicitly set type takes precedence over the type derived from the class.
    return null != type ? type : getEventType(getClass());
  }

  /**
   * The class name without "zws.", its simple name passed through
   * StringUtil.javaName2xmlAttribute, for example "event.design.check-in".
   */
  public static String getEventType(Class eventClass)
  {
    // For example, "zws.event.design.CheckIn" loses its prefix and becomes "event.design.CheckIn".
    String s = eventClass.getName();
    if(s.startsWith("zws."))
    {
      s = s.substring("zws.".length());
    }
    // This takes "CheckIn", and the next line takes "event.design."; for a class in no package,
    // lastIndexOf gives -1, so the whole name is converted and the prefix is empty.
    String name = s.substring(s.lastIndexOf('.')+1);
    s = s.substring(0, s.lastIndexOf('.')+1);
    return s + StringUtil.javaName2xmlAttribute(name);
  }
}
