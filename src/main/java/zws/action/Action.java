package zws.action;

import zws.data.Metadata;
import zws.op.Op;
import zws.origin.Origin;

/**
 * Defines a set of common methods for an operation
 */
public interface Action extends Op
{
  public String getName();

  public void setName(String name);

  public Metadata grabMetadata();
	  
	public Origin grabOrigin();

}
