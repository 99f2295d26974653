/*
 * Keeps a global registry of MessageConstant objects in a static HashMap keyed by id, and resolves
 * a message by id with or without a parameter map.
 */
package zws.application.messageconstants;

import java.util.HashMap;
import java.util.Map;

public class MessageConstants {

  public static void add(MessageConstant msg) {
    // A null constant is ignored; otherwise its id is used as the key exactly as getId returns it.
    if (null == msg) return;

    messageMap.put(msg.getId(), msg);
  }

  public static void add(String id, String message, String desc) {

    // Both key and stored id are trimmed, so " a " and "a" share one entry and the later add wins.
    messageMap.put(id.trim(), new MessageConstant(id.trim(), message, desc));
  }

  public static MessageConstant lookup(String id) {
    return (MessageConstant)messageMap.get(id.trim());
  }

  public static String resolve(String id) throws Exception {

    MessageConstant mc = (MessageConstant)messageMap.get(id.trim());

    // An unknown id yields null instead of an exception; a null id throws NullPointerException
    // from trim.
    if (null == mc) return null;

    return mc.resolve();
  }

  public static String resolve(String id, Map msgParams) throws Exception {

    MessageConstant mc = (MessageConstant)messageMap.get(id.trim());

    if (null == mc) return null;

    return mc.resolve(msgParams);
  }

  static Map messageMap = new HashMap();
}
