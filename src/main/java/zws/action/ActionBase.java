package zws.action;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.data.Metadata;
import zws.op.Op;
import zws.op.OpBase;
import zws.op.util.Getter;
import zws.origin.Origin;
import zws.util.Named;

/**
 * Base for actions whose bean properties are set directly or resolved through metadata, context or
 * an Op (see getRequired).
 */
public abstract class ActionBase extends OpBase implements Action, Named
{
  public abstract void execute() throws Exception;

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Returns the metadata for this operation by checking the following
   * locations in order:
   * <UL>
   *  <LI> this Op's metadata property
   *  <LI> the value of metadata property in the context
   *  <LI> null
   * </UL>
   * @return the metadata for this operation
   */
  public Metadata grabMetadata()
  {
		// get runs the full getRequired lookup, so ctxMetadata or metadataOp can supply the
		// metadata. The context's CTX_METADATA entry is only the fallback, and the result may be
		// null.
		Metadata md = (Metadata)get("metadata");
		if(null == md)
		{
			md = (Metadata)getContext().get(Names.CTX_METADATA);
		}
		return md;
  }
		
	public Origin grabOrigin()
	{
		// An origin resolved through the same lookup wins over the metadata's origin. The result
		// is null when neither exists.
		Origin o = (Origin)get("origin");
		if(null == o)
		{
			Metadata md = grabMetadata();
			if(null != md )
			{
				o = md.getOrigin();
			}
		}
		return o;
	}

  private String capitalize(String s)
  {
    // Throws on a null or empty string, so getRequired rejects an empty property name before any
    // lookup. Example: filename becomes Filename.
    return new StringBuffer().append(s.substring(0, 1).toUpperCase()).append(s.substring(1)).toString();
  }

  protected String getString(String property)
  {
    return (String) get(property);
  }

  /**
  * Retrieves the property of this object, returning null if no value is found
  * @param property the name of the property to retrieve
  * @return the values of the object's property
  */
	protected Object get( String property )
	{		
	  // Only Exceptions are turned into null; Errors still propagate.
	  try 
  	{
	    return getRequired(property);
  	} 
    catch (Exception e) 
  	{
  	  return null;	
  	}
	}

  /**
  * Retrieves the property of this object as a String
  * @param property the name of the property to retrieve
  * @return the values of the object's property
  * @exception throws an exception if no value could be found for the property
  */
	protected String getRequiredString( String property ) throws Exception
	{		
	 	return (String)getRequired(property);
	}

  /**
  * Retrieves the property of this object, trying the plain property, the
  * metadata, the context, an Op and the context default in turn
  * @param property the name of the property to retrieve
  * @return the values of the object's property
  * @exception throws an exception if no value could be found for the property
  */
	protected Object getRequired( String property ) throws Exception
	{		
	  // For filename this tries filename, metaFilename, ctxFilename, filenameOp and
	  // ctxDefaultFilename, stopping at the first non-null value.
	  String prop = capitalize(property);
		Object value = null;
	  Getter getter = new Getter();
	  getter.setObject(this);

    // attempt to retrieve value from property
	  try
		{
		  getter.setPropertyName(property);
		  getter.execute();
		  value = getter.getResult();
			if(null != value)
			{
			 	return value;
			}
		}
		catch(Exception e)
		{
		}

    // lets try to retrieve the value from metadata
    try
    {
      // The meta property holds a metadata key, not the value. If grabMetadata() is null, the
      // resulting exception is swallowed and the next source is tried.
      getter.setPropertyName(new StringBuffer().append("meta").append(prop).toString());
      getter.execute();
      value = getter.getResult();
			if(null != value)
			{
			  value = grabMetadata().get((String)value);
			}
			if(null != value)
			{
				return value;
			}
    }
    catch(Exception e) {}

    // lets try to retrieve the value from the action's context
    try
    {
      // The ctx property names a context key whose entry is the value.
      getter.setPropertyName(new StringBuffer().append("ctx").append(prop).toString());
      getter.execute();
      value = getter.getResult();
			if(null != value)
			{
			 	value = getContext().get((String)value);			 
			}
			if(null != value)
			{
				return value;
			}
    }
    catch(Exception e) {}
    
    // attempt to find op to resolve property value
    Op op = null;
    try
    {
      getter.setPropertyName(new StringBuffer().append(property).append("Op").toString());
      getter.execute();
      op = (Op)getter.getResult();
    }
    catch(Exception e) {}
    // if we found an Op, lets execute it
    if(null != op)
    {
      // The Op runs outside any try, so an exception it throws leaves getRequired instead of
      // falling through to ctxDefault. It shares this action's context.
      op.setContext(getContext());
      op.execute();
      value=op.getResult();
      if(null != value)
      {
        return value;
      }
    }
    // lets try to retrieve the value from the context
    try
    {
      // Last resort: another context key, consulted only when every earlier source gave null.
      getter.setPropertyName(new StringBuffer().append("ctxDefault").append(prop).toString());
      getter.execute();
      value = getter.getResult();
			if(null != value)
			{
			 	value = getContext().get((String)value);			 
			}
			if(null != value)
			{
				return value;
			}
    }
    catch(Exception e) {}

    // if no value has been found, throw an exception
		throw new Exception(property + " property not specified for action " + this.getClass().getName());
	}
  protected String parse(String identifiers) throws Exception
  {
    return parse(identifiers, false);
  }

  /**
   * Resolves each trimmed token and concatenates the results, re-inserting Names.DELIMITER only
   * when preserveDelimiter is set. Null input yields an empty string.
   */
  protected String parse(String identifiers, boolean preserveDelimiter) throws Exception
  {
    if(null == identifiers)
    {
      return "";
    }
    StringTokenizer st = new StringTokenizer(identifiers, Names.DELIMITER);
    // Zero tokens means the input is empty or holds only delimiters; it is then resolved whole,
    // untrimmed.
    if(1 > st.countTokens())
    {
      return extractIdentifier(identifiers);
    }
    String toReturn = "";

    if(st.hasMoreTokens())
    {
      toReturn += extractIdentifier(st.nextToken().trim());
    }

    while(st.hasMoreTokens())
    {
      String currentToken;

      if(preserveDelimiter)
      {
        toReturn += Names.DELIMITER;
      }

      currentToken = st.nextToken();
      toReturn += extractIdentifier(currentToken.trim());
    }
    return toReturn;
  }


  private String extractIdentifier(String identifier) throws Exception
  {
    String value = null;

    // 'text' yields text. meta[key] and ctx[key] need the bracket after the prefix and resolve the
    // trimmed key. Anything else is returned unchanged.
    if(identifier.startsWith("'") && identifier.endsWith("'"))
        value = identifier.substring(1, identifier.length() - 1);
      else if(identifier.startsWith("meta") && identifier.endsWith("]") && (3 < identifier.indexOf("[")))
        value = identifier.substring(identifier.indexOf("[") + 1, identifier.length() - 1);
      else if(identifier.startsWith("ctx") && identifier.endsWith("]") && (2 < identifier.indexOf("[")))
        value = identifier.substring(identifier.indexOf("[") + 1, identifier.length() - 1);
      else
        return identifier;

      if(null == value)
        throw new Exception("Invalid identifer: " + identifier);

      value=value.trim();

      // Tested on the original identifier, so a quoted token never reaches these lookups. A
      // missing metadata key returns what the metadata returns, while a missing context key
      // throws.
      if(identifier.startsWith("meta"))
      {
        return grabMetadata().get(value);
      }
      else if(identifier.startsWith("ctx"))
      {
        Object o = getContext().get(value);
        if(null == o)
        {
           throw new Exception ( new StringBuffer().append( "Context value for " ).append( value ).append( " is not Defined" ).toString() );
        }
        value=o.toString().trim();
        return value;
      }
      return value;
  }

  public String getCtxMetadata() {
    return ctxMetadata;
  }

  public void setCtxMetadata(String ctxMetadata) {
    this.ctxMetadata = ctxMetadata;
  }

  public Op getMetadataOp() {
    return metadataOp;
  }

  public void setMetadataOp(Op metadataOp) {
    this.metadataOp = metadataOp;
  }

  public String getCtxOrigin() {
    return ctxOrigin;
  }

  public void setCtxOrigin(String ctxOrigin) {
    this.ctxOrigin = ctxOrigin;
  }

  public Op getOriginOp() {
    return originOp;
  }

  public void setOriginOp(Op originOp) {
    this.originOp = originOp;
  }

  private String name;
  private String ctxOrigin = null;
  private Op     originOp = null;
  private String ctxMetadata = null;
  private Op     metadataOp = null;

}
