/*
 * Builds a string key for a Metadata bound to the operation, from the fields named in keyFields.
 */
package zws.data.util;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.data.Metadata;
import zws.op.OpBase;

public class MetadataKeyMaker extends OpBase
{
  public void execute()
  {
    // The binding must be a Metadata, or the cast throws ClassCastException.
    setResult(makeKey((Metadata) getBinding()));
  }
  
  public String makeKey(Metadata data)
  {
    if ( null != keyFields && !"".equals(keyFields) )
    {
      StringTokenizer keyFieldTokens = new StringTokenizer(keyFields, Names.DELIMITER);
      // With fewer than two tokens, the whole untrimmed keyFields string is used as the field
      // name.
      if ( 2 > keyFieldTokens.countTokens() )
      {
        return data.get(keyFields);
      }
      else
      {
        String key = data.get(keyFieldTokens.nextToken().trim());
        while ( keyFieldTokens.hasMoreTokens() )
        {
          // Values are joined in the order of keyFields, so fields a and b give valueA,
          // Names.DELIMITER, valueB.
          key = key + Names.DELIMITER + data.get(keyFieldTokens.nextToken().trim());
        }
        return key;
      }
    }
    else
    {
      // When no key fields are configured, the key falls back to the metadata's origin.
      return data.getOrigin().toString();
    }
  }
  
  public String getKeyFields()
  {
    return keyFields;
  }
  public void setKeyFields(String keyFields)
  {
    this.keyFields = keyFields;
  }
  
  //
  // Members
  private String keyFields = null;
}
