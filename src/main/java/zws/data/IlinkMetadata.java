/*
 * Reads named fields from the inherited attribute map through getters, and separates user-defined
 * attributes from a fixed set of system ones.
 */
package zws.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.util.Pair;

public class IlinkMetadata extends MetadataBase{

  public IlinkMetadata(){
  }

  public String getBranch(){
    return get(BRANCH);
  }

  public String getRevision(){
    return get(REVISION);
  }

  public String getVersion(){
    return get(VERSION);
  }

  public String getRelease(){
    return get(RELEASE_LEVEL);
  }

  public String getFolder(){
    return get(LOCATION);
  }
  
  public String getCreatedOn(){
    return get(TIME_OF_CREATION);
  }
  
  public String getCreatedBy(){
    return get(CREATED_BY);
  }
  
  /**
   * Builds a new Vector on every call, in the attribute map's key order, which is not insertion
   * order. It holds one Pair of key and value for each key that isSystemAttribute rejects.
   */
  public Collection getUserAttributes(){
    Collection atts = new Vector();
    Iterator i = getAttributes().keySet().iterator();
    while(i.hasNext()){
      String key = (String)i.next();
      if(isSystemAttribute(key))continue;
      String value = get(key);
      Pair p = new Pair(key,value);
      atts.add(p);
    }
    return atts;
  }
  
  /**
   * Matching ignores case, so a key such as REVISION in any letter case counts as a system
   * attribute.
   */
  private boolean isSystemAttribute(String key){
    if(key.equalsIgnoreCase(NAME)) return true;
    if(key.equalsIgnoreCase(BRANCH)) return true;
    if(key.equalsIgnoreCase(REVISION)) return true;
    if(key.equalsIgnoreCase(VERSION)) return true;
    if(key.equalsIgnoreCase(RELEASE_LEVEL)) return true;
    if(key.equalsIgnoreCase(CREATED_BY)) return true;
    if(key.equalsIgnoreCase(CREATED_ON)) return true;
    if(key.equalsIgnoreCase(LOCATION)) return true;
    return false;
  }
  
}
