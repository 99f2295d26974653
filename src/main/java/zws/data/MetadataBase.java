package zws.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import zws.origin.Origin;
import zws.xml.util.XMLString;

/**
 * A metadata implementation is an object that is comprised of fixed and variable properties, supporting nesting and chronological. 
 *
 */
public class MetadataBase implements Metadata{
  
  /**
   * Constructs a metadata object without origin or name - Should set the name and origin later.
   */
  public MetadataBase(){
    
  }
    
  /**
   * Copies the source's fields and sub-components, overwriting nothing since this object starts
   * empty.
   */
  public MetadataBase(Metadata source){
    merge(source);
  }
  
  public MetadataBase getMetadataBase(){
    return this;
  }
  
  public SortedSet getBranches(){
    return new TreeSet();
  }
  
  /**
   * @return Returns the origin.
   */
  public Origin getOrigin(){
    return origin;
  }
  /**
   * @param origin The origin to set.
   */
  public void setOrigin(Origin o){
    // The name follows the origin's name. A null origin leaves the current name unchanged.
    origin = o;
    if(null != o){
      setName(o.getName());
    }
  }
  /**
   * @return Returns the name
   */
  public String getName(){
    return name;
  }

  /**
   * @param name to set to the object.
   */
  public void setName(String s){
    name = s;
  }
    
  private Origin origin = null;
  private String name = null;
  
  /**
   * @return Returns the value for the given metadata field name.
   */
  public String get(String fieldName){
    // Null or empty names throw NullPointerException. Names are trimmed, and NAME is matched
    // case-insensitively and read from the name field.
    if((null != fieldName) && (!EMPTY_STRING.equals(fieldName))){
      String field = fieldName.trim();
      if(NAME.equalsIgnoreCase(field)){
        return getName();
      }else{
        return (String)getAttributes().get(field);
      }
    }else{
      throw new NullPointerException("No field name specified when geting value of metadata field.");
    }
  }

  public boolean hasFieldName(String fieldName){
    return getAttributes().containsKey(fieldName);
  }
  
  /**
   * @param fieldName Set the value of an attribute given it's name and the new value.
   * @param value
   */
  public void set(String fieldName,String value){
    // Same name rules as get. Only the first insert of a field adds it to fieldNames, so the list
    // holds each name once, in insertion order.
    if((null != fieldName) && (!EMPTY_STRING.equals(fieldName))){
      String field = fieldName.trim();
      if(NAME.equalsIgnoreCase(field)){
        setName(value);
      }else{
        if(!getAttributes().containsKey(field)){
          fieldNames.add(field);
        }
        getAttributes().put(field,value);
      }
      return;
    }else{
      throw new NullPointerException("No field name specified when setting value of metadata field.");
    }
  }

  
  /**
   * Merge copy of another Metadata object by settting (or resetting) all attributes of current object
   * to those of the source object and adding its sub-components.
   * @param source
   */
  public void merge(Metadata source){
    merge(source,false);
  }

  public void merge(Metadata source,boolean isSticky){
    Iterator i = source.getFieldNames().iterator();
    while(i.hasNext()){
      String field = (String)i.next();
      // A sticky merge keeps existing values. Otherwise the source value replaces them.
      if(hasFieldName(field) && isSticky){
      // do nothing
      }else{
        set(field,source.get(field));
      }
    }
    if(source.hasSubComponents()){
      i = source.getSubComponents().iterator();
      while(i.hasNext()){
        // The source's sub-component objects themselves are added, so addSubComponent sets their
        // ancestor to this object.
        addSubComponent((MetadataSubComponent)i.next());
      }
    }
  }

  /**
   * Prefixes each field name, for example entity "part" and field "weight" give the key
   * "part.weight".
   */
  public void merge(String entityName,Metadata resource){
    Iterator i = resource.getFieldNames().iterator();
    while(i.hasNext()){
      String field = (String)i.next();
      set(entityName+"."+field,resource.get(field));
    }
  }

  /**
   * Gets all the field names pertinent to the current instance of metadata (more than complete list)
   * @return
   */
  public Collection getFieldNames(){
    if(fieldNames == null){
      getAttributes();
    }
    return fieldNames;
  }

  /**
   * Gets all the field values pertinent to the current instance of metadata (same size as field names)
   * @return
   */
  public Collection getFieldValues(){
    // Values follow fieldNames order. The result is empty when no attribute has been set yet.
    Collection values = new Vector();
    if(null == attributes) return values;
    Iterator p = fieldNames.iterator();
    while(p.hasNext()){
      values.add(attributes.get((String)p.next()));
    }
    return values;
  }
  
  /**
   * Return the attributes Map
   */
  public Map getAttributes(){
    // Creates the map and the field name list together on first use.
    if(null == attributes){
      attributes = new HashMap();
      fieldNames = new Vector();
    }
    return attributes;
  }

    
  /**
   * @return Returns the subComponents objects, Null of none.
   */
  public Collection getSubComponents() {
    return subComponents;
  }
  /**
   * @param components Collection of sub-components metadata to assign to the current object.
   */
  public void setSubcomponents(Collection components) {
    subComponents = components;
  }
  
  public Collection getFamilyInstances() {
    return familyInstances;
  }
  
  public void setFamilyInstances(Collection instances) {
    familyInstances = instances;
  }
    
  /**
   * @return Returns the binaries.
   */
  public Collection getBinaries() {
    return binaries;
  }
  /**
   * @param binaries The binaries to set
   */
  public void setBinaries(Collection binaries) {
    this.binaries = binaries;
  }
  
  public Collection getLinks(){
    return links;
  }
  
  public void setLinks(Collection links){
    this.links = links;
  }
  
  /**
   * Adds binary METADATA entry to binaries metadata collection.
   * @param binary
   */
  public void addBinary(MetadataBinary binary){
    if(null == binaries){
      binaries = new Vector();
    }
    binaries.add(binary);
  }
  
  public void addLink(Metadata data){
    if(null == links){
      links = new Vector();
    }
    links.add(data);
  }

  /**
   * Adds sub componet entry to sub componets metadata collection.
   * @param metadata
   */
  public void addSubComponent(MetadataSubComponent component){
    if(null == subComponents){
      subComponents = new Vector();
    }
    // Skips a component whose name matches this object or any ancestor, case-insensitively. This
    // keeps the parent chain from forming a loop that would make hasAncestorNamed and write
    // recurse without end.
    if(!hasAncestorNamed(component.getName())){
      component.setAncestor(this);
      subComponents.add(component);      
    }
  }
  
  /**
   * Adds family instance entry to family instances metadata collection.
   * @param metadata
   */
  public void addFamilyInstance(MetadataFamilyInstance component){
    if(null == familyInstances){
      familyInstances = new Vector();
    }
    familyInstances.add(component);
  }
  
  /*-----------------------------------------------------------------------------------------------
   * User defined method section 
   *-----------------------------------------------------------------------------------------------
   */

  /**
   * @param data "Other" metadata to test for being later than.
   * @return Returns true if the object's origin is later than the "other" origin, else false.
   */
  public boolean isLater(Metadata data){
    // A null other counts as later, and for isEarlier below as not earlier. Otherwise this object
    // must have an origin.
    if(null == data) return true;
    return getOrigin().isLater(data.getOrigin());
  }
  /**
   * @param data "Other" metadata to test for being earlier than.
   * @return Returns true if the object's origin is earlier than the "other" origin, else false.
   */
  public boolean isEarlier(Metadata data){
    if(null == data) return false;
    return getOrigin().isEarlier(data.getOrigin());
  }

  /**
   * Compares origin of supplied metadata to its own.
   * @param metadata
   * @return True if origins are identical.  False if either is null or if they are not.
   */
  public boolean hasSameOrigin(Metadata data){
    if(null == data || null == getOrigin() || null == data.getOrigin()){
      return false;
    }else{
      return getOrigin().isTheSameAs(data.getOrigin());
    }
  }
  
  public String getXMLTagName(){
    return XML_TAG_NAME;
  }

  
  /**
   * On a serialization failure this prints the stack trace and returns the exception message
   * instead of throwing.
   */
  public String toString() {
    try{
      StringBuffer xml = new StringBuffer();
      write(xml,getXMLTagName());
      return xml.toString();
    }catch(Exception e){
      e.printStackTrace();
      return e.getMessage();
    }
  }

  public void write(StringBuffer xml) throws Exception{
    write(xml,fieldNames);
  }
  
  /**
   * Convenience method for setting case sensitive XML tag name of entire metadata object when serializing.
   * @param xml
   * @param elementName
   */
  public void write(StringBuffer xml,String elementName) throws Exception{
    write(xml,elementName,fieldNames);
  }
  
  /**
   * Convenience method for writing only the specified member elements of Metadata.
   * @param xml
   * @param elementMembers
   */
  public void write(StringBuffer xml,Collection elementMembers) throws Exception{
    write(xml,XML_TAG_NAME,elementMembers);
  }


  /**
   * @param xml Stringbuffer to press data to
   * @param tagName tag name
   * @param fieldNames what to put in tag
   */
  public void write(StringBuffer xml,String tagName,Collection fieldNames) throws Exception{
    String value = null;

    xml.append(XML_START_TAG_START).append(tagName).append(SPACE);
    if(null != origin){
      value = getOrigin().toString();
      xml.append(ORIGIN).append(EQUALS).append(QUOTE);
      XMLString.writeValue(value,xml);
      xml.append(QUOTE).append(SPACE);
    }
    if(null != name){
      xml.append(NAME).append(EQUALS).append(QUOTE);
      XMLString.writeValue(name,xml);
      xml.append(QUOTE);
    }
    // Fields are written in the order of the given collection. Null values are written as empty
    // strings, and field names pass through XMLString.asXMLName.
    if((null != fieldNames)&&(null != attributes)){
      Iterator i = fieldNames.iterator();
      String fieldName = null;
      value = null;
      while(i.hasNext()){
        fieldName = (String)i.next();
        value = (String)attributes.get(fieldName);
        if(null==value){
          value="";
        }
        xml.append(SPACE).append(XMLString.asXMLName(fieldName)).append(EQUALS).append(QUOTE);
        XMLString.writeValue(value,xml);
        xml.append(QUOTE);
      }
    }
    // The self-closing form is used only when every child collection is null. An empty but
    // non-null collection still produces an open and close tag pair.
    if((null == subComponents)&&(null == familyInstances)&&(null == history)&&(null == links)&&(null == binaries)&&(null == branchTree)){
      xml.append(XML_UNARY_START_TAG_END).append(NEW_LINE);
    }else{
      xml.append(XML_BINARY_START_TAG_END).append(NEW_LINE);
      // The same field list is passed down, so nested entries write the same attribute names as
      // this element.
      writeCollection(xml,subComponents,"sub-components",fieldNames);
      writeCollection(xml,familyInstances,"instances",fieldNames);
      writeCollection(xml,history,"history",fieldNames);
      writeCollection(xml,links,"links",fieldNames);
      writeCollection(xml,binaries,"binaries",fieldNames);
      writeCollection(xml,branchTree,"branches",fieldNames);
      xml.append(XML_BINARY_END_TAG_START).append(tagName).append(XML_BINARY_END_TAG_END).append(NEW_LINE);
    }
  }
  
  /**
   * Determines if this metadata object or any of iits ancestors have the specified name.
   * @param name
   * @return
   */
  public boolean hasAncestorNamed(String name){
    // A null or blank name never matches. Otherwise the name is compared case-insensitively with
    // this object and then each ancestor in turn.
    if((null==name)||("".equals(name.trim()))){
      return false;
    }else if (name.equalsIgnoreCase(getName())){
      return true;
    }else if(null == ancestor){
      return false;
    }else{
      return ancestor.hasAncestorNamed(name);
    }
  }
  
  public boolean hasSubComponents(){
    // Uses total quantity, not entry count, so entries whose quantities sum to zero count as none.
    return ((0!=countSubComponents(subComponents)));
  }
  
  public boolean hasSubComponent(String name){
    if(!hasSubComponents()) return false;
    Iterator i = subComponents.iterator();
    Metadata sub = null;
    String subName = null;
    while(i.hasNext()){
      sub = (MetadataSubComponent)i.next();
      subName = sub.getName();
      // Each sub-component must have a non-null name.
      if(subName.equalsIgnoreCase(name)) return true;
    }
    return false;
  }
  
  /**
   * Sums getQuantity, for example entries with quantities 2 and 3 give 5.
   */
  private int countSubComponents(Collection c){
    if(null == c) return 0;
    int countSubComponents = 0;
    Iterator i = c.iterator();
    MetadataSubComponent sub = null;
    while(i.hasNext()){
      sub = (MetadataSubComponent)i.next();
      countSubComponents = countSubComponents+sub.getQuantity();
    }
    return countSubComponents;
  }
  
  public boolean hasFamilyInstances(){
    return 0!=countFamilyInstances(familyInstances);
  }

  private int countFamilyInstances(Collection c){
    if(null == c) return 0;
    return c.size();
  }
  
  private void writeCollection(StringBuffer xml,Collection c,String name,Collection excludeFields) throws Exception{
    if(null == c) return;
    int size = c.size();
    // The count attribute for sub-components is the quantity total, for example 2 and 3 give
    // count="5", while other collections use their size.
    if(name.equals("sub-components")) size = countSubComponents(c);
    xml.append(SPACE).append(XML_START_TAG_START).append(name).append(SPACE).append(COUNT).append(EQUALS).append(QUOTE).append(size).append(QUOTE).append(XML_BINARY_END_TAG_END).append(NEW_LINE);
    Iterator i = c.iterator();
    while(i.hasNext()){
      xml.append("  ");
      Metadata data = (Metadata)i.next();
      // Every element must implement Metadata, or the cast throws ClassCastException.
      data.write(xml,excludeFields );
    }
    xml.append(SPACE).append(XML_BINARY_END_TAG_START).append(name).append(XML_BINARY_END_TAG_END).append(NEW_LINE);
  }

  public Metadata getAncestor(){
    return ancestor;
  }

  public void setAncestor(Metadata data){
    ancestor = data;
  }

  /*-----------------------------------------------------------------------------------------------
   * Instance member variable section
   *-----------------------------------------------------------------------------------------------
   */

  private Map attributes = null;
    
  private Collection fieldNames = null;
  
  private Metadata ancestor = null;
  
  private Collection subComponents = null;
  
  private Map componentHash = new HashMap();
  
  private Collection familyInstances = null;
   
  private TreeSet branchTree = null;
  
  private TreeSet history = null;
  
  private Collection binaries = null;
  
  private Collection links = null;
  
  /*-----------------------------------------------------------------------------------------------
   * Static member variable section
   *-----------------------------------------------------------------------------------------------
   */
  
  private static String EMPTY_STRING            = "";
  
  private static String XML_TAG_NAME            = "metadata";
  
  private static String XML_START_TAG_START     = "<";
  private static String XML_UNARY_START_TAG_END = "/>"; // unary
  private static String XML_BINARY_START_TAG_END= ">"; // binary
  private static String XML_BINARY_END_TAG_START= "</"; // end of binary
  private static String XML_BINARY_END_TAG_END  = ">"; // end of binary
  
  private static String EQUALS                  = "=";
  private static String QUOTE                   = "\"";
  private static String SPACE                   = " ";
  private static String NEW_LINE                = System.getProperty("line.separator");

}
