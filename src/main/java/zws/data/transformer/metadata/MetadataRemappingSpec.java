package zws.data.transformer.metadata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import zws.application.Names;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.util.MetadataTransformerBase;
import zws.util.KeyValue;
import zws.util.Namespace;
import zws.util.Namespaced;

/**
 * Metadata is mapped to a new schema via a map of new field names
 * to value specifications.
 * 
 */

public class MetadataRemappingSpec extends MetadataTransformerBase implements Namespaced, Serializable
{
  /**
   * Keeps a reference only. transform reads it, so adapt must run first.
   */
  public void adapt(Metadata data)
  {
    sourceData = data;
  }
  
  /**
   * Builds new metadata with the source's origin and one field per mapping. A null value spec adds
   * no field.
   */
  public Object transform()
  {
    String fieldName = null;
    String valueSpec = null;
    MetadataBase data = new MetadataBase();
    data.setOrigin(sourceData.getOrigin());
    
    for ( Iterator i = fieldNameMapping.keySet().iterator(); i.hasNext(); )
    {
      fieldName = (String) i.next();
      valueSpec = (String) fieldNameMapping.get(fieldName);
      
      if ( null == valueSpec ) 
      { 
        valueSpec = "";
      }
      else
      {
        // The spec is split on each Names.DELIMITER character. Empty tokens are skipped.
        StringTokenizer tokens = new StringTokenizer(valueSpec, Names.DELIMITER);
        data.set(fieldName, parseValueSpec(tokens));
      }
    }
    
    return data;
  }
  
  /**
   * Add a field mapping to this specification.  The key is the name of the field
   * to be created in the new schema, and the value is the value specification.
   * 
   * A value specification is a list of field names, property references and literal
   * strings, separated by Names.DELIMITER.
   */
  public void add(KeyValue mapping)
  {
    fieldNameMapping.put(mapping.getKey(), (String) mapping.getValue());
  }
  
  /**
   * Returns the live internal map, so changes to it alter this spec.
   */
  public Map getMappings()
  {
    return fieldNameMapping;
  }
  
  /**
   * Returns the value spec stored under this name, or null.
   */
  public String getMapping(String metadataFieldName)
  {
    return (String) fieldNameMapping.get(metadataFieldName);
  }
  
  /**
   * Concatenates the tokens in order. Marked literals lose one character at each end, and plain
   * names are read from the source, with null becoming "". A property reference is looked up in
   * this spec, and the whole spec string is used as a source field name. Its null result becomes
   * the text "null".
   */
  public String parseValueSpec(StringTokenizer tokens)
  {
    String value = "";
    String key = null, token = null;
    String metadataValue = null;
    
    while ( tokens.hasMoreTokens() )
    {
      token = tokens.nextToken();
      key = token.trim();
      
      if ( key.startsWith(Names.PROPERTY_LITERAL_START) && key.endsWith(Names.PROPERTY_LITERAL_END) )
      {
        value = value + key.substring(1, key.length()-1);
      }

      else if ( key.startsWith(Names.PROPERTY_REF_START) && key.endsWith(Names.PROPERTY_REF_END) )
      {
        key = key.substring(1, key.length()-1).trim();
        value = value + sourceData.get((String) fieldNameMapping.get(key));
      }
      else
      {
        metadataValue = sourceData.get(key);
        
        if ( null == metadataValue )
        {
          metadataValue = "";
        }
        value = value + metadataValue;
      }
    }
    
    return value;
  }
  
  // 
  // adapt(Object)
  
  public void adapt(Object obj)
  {
    // Throws ClassCastException for anything that is not Metadata.
    adapt((Metadata) obj);
  }
  
  //
  // Accessors
  public String getName()
  {
    return name;
  }
  public void setName(String name)
  {
    this.name = name;
  }
  
  public String getDescription()
  {
    return description;
  }
  public void setDescription(String description)
  {
    this.description = description;
  }
  
  public Namespace getNamespace()
  {
    return namespace;
  }
  public void setNamespace(String namespace)
  {
    this.namespace = new Namespace(namespace);
  }
  
  //
  // Members
  private Map fieldNameMapping = new HashMap();
  private Metadata sourceData;
  
  private String name = null;
  private String description = null;
  private Namespace namespace = null;
}
