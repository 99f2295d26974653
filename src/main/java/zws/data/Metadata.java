package zws.data;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.SortedSet;

import zws.application.Names;
import zws.origin.Origin;

/**
 * Common interface for all Metadata implementations.
 * Besides the conventional getters and setters, this interface includes methods for
 * discerining chronological and inheritance relationships amoung metadata objects
 * and returnning lists of all field names and/or values.
 */
public interface Metadata extends Serializable{
  
  /**
   * Key values come from Names; MetadataBase routes NAME to the name field and all other keys to
   * the attribute map.
   */
  public static String DOMAIN_NAME          = Names.METADATA_DOMAIN_NAME;
  public static String SERVER_NAME          = Names.METADATA_SERVER_NAME;
  public static String REPOSITORY_NAME      = Names.METADATA_REPOSITORY_NAME;
  
  public static String BRANCH               = Names.METADATA_BRANCH;
  public static String REVISION             = Names.METADATA_REVISION;
  public static String VERSION              = Names.METADATA_VERSION;
  public static String DATASOURCE_NAME      = Names.METADATA_DATASOURCE_SEARCH_AGENT_NAME;
  public static String CREATED_ON           = Names.METADATA_CREATED_ON;
  public static String CREATED_BY           = Names.METADATA_CREATED_BY;
  public static String FILE_TYPE            = Names.METADATA_FILE_TYPE;
  public static String LOCATION             = Names.METADATA_LOCATION;
  public static String TIME_OF_CREATION     = Names.METADATA_TIME_OF_CREATION;

  public static String RELEASE_LEVEL        = Names.METADATA_RELEASE_LEVEL;
  public static String LOCK_STATUS          = Names.METADATA_LOCK_STATUS;
  public static String OWNER                = Names.METADATA_OWNER;

  public static String ORIGIN               = Names.METADATA_ORIGIN;
  public static String NAME                 = Names.METADATA_NAME;

  public static String COUNT                = Names.METADATA_COUNT;

  public static String IS_GENERIC           = Names.METADATA_IS_GENERIC;
  public static String IS_INSTANCE          = Names.METADATA_IS_INSTANCE;
  
  /**
   * @return Returns the origin.
   */
  public Origin getOrigin();
  /**
   * @return Returns the name
   */
  public String getName();

  /**
   * MetadataBase returns itself here.
   */
  public MetadataBase getMetadataBase();
  /**
   * @return Returns the value for the given metadata field name.
   */
  public String get(String fieldName);
  /**
   * @param fieldName Set the value of an attribute given it's name and the new value.
   * @param value
   */
  public void set(String fieldName,String value);
  
  /**
   * In MetadataBase this checks the attribute map only, so NAME is never reported.
   */
  public boolean hasFieldName(String fieldName);

  /**
   * Gets all the field names pertinent to the current instance of metadata (more than complete list)
   * @return
   */
  public Collection getFieldNames();
  
  /**
   * Gets all the field values pertinent to the current instance of metadata (more than complete list)
   * @return
   */
  public Collection getFieldValues();
  
  /**
   * Return the attributes Map
   */
  public Map getAttributes();
  
  /**
   * @param data "Other" metadata to test for being later than.
   * @return Returns true if the object's origin is later than the "other" origin, else false.
   */
  public boolean isLater(Metadata data);
  /**
   * @param data "Other" metadata to test for being earlier than.
   * @return Returns true if the object's origin is earlier than the "other" origin, else false.
   */
  public boolean isEarlier(Metadata data);
  /**
   * Compares origin of supplied metadata to its own.
   * @param metadata
   * @return True if origins are identical.  False if either is null or if they are not.
   */
  public boolean hasSameOrigin(Metadata data);
  /**
   * @param xml String buffer to write object and attributes as XML.
   */
  public void write(StringBuffer xml) throws Exception;
  
  /**
   * Convenience method for setting case sensitive XML tag name of entire metadata object when serializing.
   * @param xml
   * @param elementName
   */
  public void write(StringBuffer xml,String elementName) throws Exception;
  /**
   * Convenience method for writing only the specified member elements of Metadata.
   * @param xml
   * @param elementMembers
   */
  public void write(StringBuffer xml,Collection elementMembers) throws Exception;
  
  /**
   * @param eleName String buffer to write object and attributes as XML.
   * @param elementName Name to assign as tag of serialized XML.
   * @param elementMembers Attributes to serialize or null - if null, no attributes are written, only the nested metadata.
   */
  public void write(StringBuffer eleName,String elementName,Collection elementMembers) throws Exception;

  /**
   * Returns binary refernces.
   * @return Returns the binaryFile.
   */
  public Collection getBinaries();

  /**
   * Returns links references.
   * @return
   */
  public Collection getLinks();
  
  /**
   * @return Returns the subComponents.
   */
  public Collection getSubComponents();
  
  /**
   * Determines if the current object or any of its ancestors (search up) has the same name as the one specified as parameter. 
   * @param name
   * @return
   */
  public boolean hasAncestorNamed(String name);
  /**
   * Returns the ancestor metadata object.  Null if none.
   * @return Returns the ancestor.
   */
  public Metadata getAncestor();
  /**
   * Sets the ancestor metadata object.
   * @param ancestor The ancestor to set.
   */
  public void setAncestor(Metadata data);
  
  /**
   * In MetadataBase this is true only when the sub-component quantities add up to more than zero.
   */
  public boolean hasSubComponents();
  
  //return true or false if it has a direct sub-component with the given name
  public boolean hasSubComponent(String name);
  
  /**
   * In MetadataBase this may return null when no instance has been added.
   */
  public Collection getFamilyInstances();
  
  public boolean hasFamilyInstances();
  
  /**
   * MetadataBase returns a new empty set on every call.
   */
  public SortedSet getBranches();
  
  /**
   * Adds binary reference to binaries collection.
   * @param binary
   */
  public void addBinary(MetadataBinary binary);
  
  /**
   * Links are kept in insertion order, and in MetadataBase no duplicate check is made.
   */
  public void addLink(Metadata data);
  /**
   * Adds sub componet entry to sub componets collection.
   * @param metadata
   */
  public void addSubComponent(MetadataSubComponent metadata);
  /**
   * Adds family instance entry to family instances collection.
   * @param metadata
   */
  public void addFamilyInstance(MetadataFamilyInstance metadata);
  

  /**
   * When isSticky is true, fields already present keep their values and only new fields are
   * copied.
   */
  public void merge(Metadata data,boolean isSticky);

}
