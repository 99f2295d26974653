package zws.action;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.application.Names;
import zws.data.Metadata;
import zws.log.failure.Failure;
import zws.op.ListOpBase;
import zws.op.Op;
import zws.op.util.Getter;
import zws.origin.Origin;

/**
 * Runs a sequence of actions against one shared context and keeps their results; property lookup
 * mirrors ActionBase.
 */
public class ActionListBase extends ListOpBase implements ActionList
{
  /**
   * Executes each of the actions in this list individually in the order they
   * were added to this operation, storing each result.
   */
  public void execute() throws Exception
  {
    // Storage is reset and rebuilt on every run, so earlier results never mix in. Results are
    // stored in action order.
    resetStorage();
    initializeStorage(new Vector());
    Iterator i = actions.iterator();
    while ( i.hasNext() )
    {
      // add accepts any Op, but each entry must be an Action or this cast throws. With
      // breakOnException set, the first exception ends the loop and propagates; else it is logged
      // as a failure, no result is stored for it, and the next action runs.
      Action action = (Action) i.next();
      action.setContext(getContext());
      try
      {
        action.execute();
      }
      catch (Exception e)
      {
        if (breakOnException) throw e;
        log(new Failure(e));
        continue;
      }
      store(action.getResult());
    }
  }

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
	// get runs the full lookup, so ctxMetadata or metadataOp can supply the metadata before the
	// CTX_METADATA context entry is tried.
	Metadata md = (Metadata)get("metadata");
	if(null == md)
	{
		md = (Metadata)getContext().get(Names.CTX_METADATA);
	}
	return md;
  }
		
	public Origin grabOrigin()
	{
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

  public boolean getBreakOnException()
  {
    return breakOnException;
  }


  public void setBreakOnException(boolean breakOnException)
  {
    this.breakOnException = breakOnException;
  }

  /**
   * Adds the specified action to this list.
   * @param action the action to add
   */
  public void add(Op action)
  {
    // Duplicates are kept; an action added twice runs twice.
    actions.add(action);
  }

  private String capitalize(String s)
  {
    return new StringBuffer().append(s.substring(0, 1).toUpperCase()).append(s.substring(1)).toString();
  }

  /**
   * Calls get(property) and casts the result to a String.
   * @param property the name of the property to retrieve
   * @return the values of the object's property or null
   * @see #getRequired(String)
   */
  protected String getString(String property)
  {
    return (String)get(property);
  }


  /**
   * Calls getRequired(property) but suppresses any exception and returns
   * null instead of throwing it.
   * @param property the name of the property to retrieve
   * @return the values of the object's property or null
   * @see #getRequired(String)
   */
  protected Object get(String property)
  {
    // Catches Throwable, so even Errors raised during lookup come back as null.
    try
    {
      return getRequired(property);
    }
    catch (Throwable e)
    {
      return null;
    }
  }


  /**
   * Calls getRequired(property) and performs a type cast as specified.
   * @param property the name of the property to retrieve
   * @return the values of the object's property
   * @exception throws an exception if no value could be found for the property
   * or the cast fails
   * @see #getRequired(String)
   */
  protected String getRequiredString(String property) throws Exception
  {
    return (String) getRequired(property);
  }

  /**
   * Retrieves the object property as a normal JavaBean would be retrieved.
   * The value of the <code>property</code> is then checked for content or any 
   * of the following cases are tested in the listed order. 
   * If content is located, the search is stopped and the value is used.
   * <OL>
   * <LI> propertyName<OL>
   *      <LI> invoked as a normal Java bean</OL>
   * <LI> metaPropertyName<OL>
   *      <LI> inferred to indicate a value from the Metadata</OL>
   * <LI> ctxPropertyName<OL>
   *      <LI> inferred to indicate a value from the Context</OL>
   * <LI> propertyNameOp<OL>
   *      <LI> inferred to indicate that a the results of executing 
   *           the specified Op should be used</OL>
   * <LI> ctxDefaultPropertyName<OL>
   *      <LI> inferred to indicate a default value from the Context</OL>
   * </OL>
   * Where <code>PropertyName</code> is a capitalized version of <code>propertyName</code>
   * @param property the name of the property to retrieve
   * @return the values of the object's property
   * @exception throws an exception if no value could be found for the property
   */
  protected Object getRequired(String property)  throws Exception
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
      if (null != value)
      {
        return value;
      }
    }
    catch (Throwable e)
    {
    }

    // lets try to retrieve the value from metadata
    try
    {
      getter.setPropertyName(new StringBuffer().append("meta").append(prop).toString());
      getter.execute();
      value = getter.getResult();
      if (null != value)
      {
        // The meta property holds a metadata key. Null metadata throws here and the next source is
        // tried.
        value = grabMetadata().get( (String) value);
      }
      if (null != value)
      {
        return value;
      }
    }
    catch (Throwable e)
    {}

    // lets try to retrieve the value from the action's context
    try
    {
      getter.setPropertyName(new StringBuffer().append("ctx").append(prop).toString());
      getter.execute();
      value = getter.getResult();
      if (null != value)
      {
        value = getContext().get( (String) value);
      }
      if (null != value)
      {
        return value;
      }
    }
    catch (Throwable e)
    {}

    // execute the property's Op, if any, and use its result
    try
    {
      // Inside the try, so a missing Op or one that throws falls through to ctxDefault instead of
      // propagating.
      getter.setPropertyName(new StringBuffer().append(property).append("Op").toString());
      getter.execute();
      Op op = (Op) getter.getResult();
      op.setContext( getContext());
      op.execute();
      value = op.getResult();
      if (null != value)
      {
        return value;
      }
    }
    catch (Throwable e)
    {}

    // lets try to retrieve the value from the context
    try
    {
      // Last resort: another context key, consulted only when every earlier source gave null.
      getter.setPropertyName(new StringBuffer().append("ctxDefault").append(prop).toString());
      getter.execute();
      value = getter.getResult();
      if (null != value)
      {
        value = getContext().get( (String) value);
      }
      if (null != value)
      {
        return value;
      }
    }
    catch (Throwable e)
    {}

    // if no value has been found, throw an exception
    throw new Exception(property + " property not specified for action " +
                        this.getClass().getName());
  }

	/* BEGIN METADATA RELATED*/
	public String getCtxMetadata()
	{
		return ctxMetadata;
	}

	public void setCtxMetadata( String ctxMetadata )
	{
		this.ctxMetadata = ctxMetadata;
	}

	public Op getMetadataOp()
	{
		return metadataOp;
	}

	public void setMetadataOp( Op metadataOp )
	{
		this.metadataOp = metadataOp;
	}

	/* BEGIN ORIGIN RELATED*/
	public String getCtxOrigin()
	{
		return ctxOrigin;
	}

	public void setCtxOrigin( String ctxOrigin )
	{
		this.ctxOrigin = ctxOrigin;
	}

	public Op getOriginOp()
	{
		return originOp;
	}

	public void setOriginOp( Op originOp )
	{
		this.originOp = originOp;
	}

  /**
   * Vector keeps insertion order, which fixes the execution order.
   */
  private Collection actions = new Vector();
  private boolean breakOnException = true;
  private String name;
	
	private String ctxOrigin = null;
	private Op     originOp = null;
	
	private String ctxMetadata = null;
	private Op     metadataOp = null;

}
