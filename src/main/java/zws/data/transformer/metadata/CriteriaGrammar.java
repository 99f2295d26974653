/*
 * Rewrites a criteria string of OR-joined AND-groups so that each field name is replaced by its
 * mapping from a MetadataRemappingSpec. Any condition whose field has no mapping is dropped. The
 * string is first split into group bodies by getCriteriaBlocks, then reverseMap maps and rejoins
 * the conditions inside each group through reverseMapItem, and reverseMapCriteria wraps the
 * surviving groups again. Malformed input raises InvalidSyntax.
 */
package zws.data.transformer.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import zws.application.Names;
import zws.exception.InvalidSyntax;

public class CriteriaGrammar
{
  /**
   * Rule: 
   * 
   *   criteria: [ (a=A [ <AND> b=B ] ) [ <OR> ...] ]
   * 
   * Reverse map a criteria using the field name mapping held by `mappingSpec`.
   * Conditions whose field has no mapping are dropped.
   */
  public static String reverseMapCriteria(String criteria, MetadataRemappingSpec mappingSpec) throws InvalidSyntax
  {
    //
    // Join the mapped AND-groups with <OR>
    StringBuffer reverseMappedCriteria = new StringBuffer();
    // Groups left with no mapped condition are absent from ands, so they vanish from the output,
    // and if no group survives the result is an empty string.
    Collection ands = reverseMap(getCriteriaBlocks(criteria.trim()), mappingSpec);
    
    Iterator i = ands.iterator();
    if ( i.hasNext() )
    {
      // Each group is written as AND_START, space, body, space, AND_END, and later groups are
      // prefixed with a space, OR_DELIMITER and a space.
      reverseMappedCriteria.append(AND_START + " ").append((String) i.next()).append(" " + AND_END);
    }
    
    while ( i.hasNext() )
    { 
      reverseMappedCriteria.append(" " + OR_DELIMITER + " ").append(AND_START + " ").append((String) i.next()).append(" " + AND_END);
    }
    
    return reverseMappedCriteria.toString();
  }
  
  private static Collection getCriteriaBlocks(String criteria) throws InvalidSyntax
  {
    String block = null;
    Collection blocks = new Vector();
    
    block = criteria.trim();
    if ( block.startsWith(OR_DELIMITER) || block.startsWith(AND_DELIMITER) )
    {
      throw new InvalidSyntax("Can not start criteria with an operation: " + criteria);
    }
    
    // Only the opening marker is checked here, so a string that ends with AND_END but does not
    // start with AND_START falls through and is rejected by the first-token check below.
    if ( block.startsWith(AND_START) && !block.endsWith(AND_END) )
    { 
      throw new InvalidSyntax("Mismatched " + AND_START + "..." + AND_END + ": " + criteria);
    }
    else if ( !block.startsWith(AND_START) && !block.endsWith(AND_END) )
    {
      //
      // Single AND-group condition
      blocks.add(block);
      return blocks;
    }

    //
    // Tokenize and add each AND
    StringTokenizer tokens = new StringTokenizer(criteria, AND_END);
    if ( tokens.hasMoreTokens() )
    {
      //
      // Get first AND-group
      block = tokens.nextToken().trim();
      
      if ( !block.startsWith(AND_START) )
      {
        throw new InvalidSyntax("Mismatched " + AND_START + "..." + AND_END + ": " + criteria);
      }
      else
      {
        // substring(1) removes one leading character, the group-start marker. The body keeps any
        // spaces after it, and reverseMapItem trims those later.
        blocks.add(block.substring(1));
      }
    }
    
    while ( tokens.hasMoreTokens() )
    {
      block = tokens.nextToken().trim();
      if ( !block.startsWith(OR_DELIMITER) )
      {
        throw new InvalidSyntax( "Groups can only be OR'ed together" + criteria);
      }
      
      // Removes one leading OR character, then requires the next group to open with AND_START.
      block = block.substring(1).trim();
      if ( !block.startsWith((AND_START)) )
      {
        throw new InvalidSyntax("Mismatched " + AND_START + "..." + AND_END + ": " + criteria);

      }
      blocks.add(block.substring(1));
    }
    
    return blocks;
  }  
  
  private static Collection reverseMap(Collection blocks, MetadataRemappingSpec mappingSpec) throws InvalidSyntax
  {
    Collection c = new Vector();
    String reverseMappedCriteria = "";
    StringTokenizer andTokens = null;
    
    for ( Iterator i = blocks.iterator(); i.hasNext(); )
    { 
      reverseMappedCriteria = "";
      String item = (String) i.next();
      
      // The AND delimiter is also a character set here, and the tokens are not trimmed because
      // reverseMapItem trims both sides.
      andTokens = new StringTokenizer(item, AND_DELIMITER);
      
      if ( !andTokens.hasMoreTokens() )
      {
        // The block holds no AND tokens, so it goes to reverseMapItem whole; an empty block raises
        // InvalidSyntax there.
        c.add(reverseMapItem(item, mappingSpec));
      }
      else if ( 1 == andTokens.countTokens() )
      {
          String match = reverseMapItem(andTokens.nextToken(), mappingSpec);
          if ( null != match )
          {
            c.add(match);
          }
      }
      else
      {
        String match = reverseMapItem(andTokens.nextToken(), mappingSpec);
        if ( null != match )
        {
          // If the first condition is unmapped, reverseMappedCriteria stays empty, and the
          // emptiness check below then keeps a leading AND_DELIMITER off the next match.
          reverseMappedCriteria = match;
        }
        
        while ( andTokens.hasMoreTokens() )
        {
          match = reverseMapItem(andTokens.nextToken(), mappingSpec);
          if ( null != match )
          {
            if ( !"".equals(reverseMappedCriteria) )
            {
              // Mapped conditions are joined with a bare AND_DELIMITER and no spaces, so a=A, b=B,
              // c=C with only a and c mapped gives A'=A AND_DELIMITER C'=C.
              reverseMappedCriteria = reverseMappedCriteria + AND_DELIMITER;
            }
            reverseMappedCriteria = reverseMappedCriteria + match;
          }
        }
        if ( !"".equals(reverseMappedCriteria) )
        {
          c.add(reverseMappedCriteria);
        }
      }      
    }
    
    return c;
  }
  
  /*
   * Maps <field>=<value> to <mappedField>=<value>; returns null if the
   * field has no mapping.
   */
  private static String reverseMapItem(String match, MetadataRemappingSpec mappingSpec) throws InvalidSyntax
  {
    String lValue = null;
    String reverseLValue = null;
    String rValue = null;
    
    // Splits on EQUALS characters: the first token is the field and the second is the value. Any
    // further tokens are ignored, and a missing field or value raises InvalidSyntax.
    StringTokenizer tokens = new StringTokenizer(match, EQUALS); 
    
    if ( tokens.hasMoreTokens() )
    {
      lValue = tokens.nextToken().trim();
    }
    else
    {
      throw new InvalidSyntax(match);
    }
    
    if ( tokens.hasMoreTokens() )
    {
      rValue = tokens.nextToken().trim();
    }
    else
    {
      throw new InvalidSyntax(match);
    }

    // Uses the field as a key into the spec's field-name map, and treats a null or empty mapping
    // alike as unmapped.
    reverseLValue = mappingSpec.getMapping(lValue);

    if ( null != reverseLValue && !"".equals(reverseLValue) )
    {
      return reverseLValue + EQUALS + rValue;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * These are read from Names once, when the class is loaded.
   */
  private static String EQUALS = Names.CRITERIA_EQUALS;
  private static String OR_DELIMITER = Names.CRITERIA_OR_OP;
  private static String AND_DELIMITER = Names.CRITERIA_AND_OP;
  private static String AND_START = Names.CRITERIA_GROUP_START_BLOCK;
  private static String AND_END = Names.CRITERIA_GROUP_END_BLOCK;
  
}
