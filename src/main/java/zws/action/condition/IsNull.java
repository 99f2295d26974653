/*
 * Reports true when no value can be found for the compareTo property; its meta, ctx and Op fields
 * name the places that lookup may read from.
 */
package zws.action.condition;

import zws.op.Op;

/**
 * Returns true if no value can be resolved for the compareTo property.
 */
public class IsNull extends Conditional
{
  public boolean isTrue() throws Exception
  {
    return (null == get("compareTo"));
  }
			
  public String getMetaCompareTo() {
    return metaCompareTo;
  }

  public void setMetaCompareTo(String metaCompareTo) {
    this.metaCompareTo = metaCompareTo;
  }

  public String getCtxCompareTo() {
    return ctxCompareTo;
  }

  public void setCtxCompareTo(String ctxCompareTo) {
    this.ctxCompareTo = ctxCompareTo;
  }

  public Op getCompareToOp() {
    return compareToOp;
  }

  public void setCompareToOp(Op compareToOp) {
    this.compareToOp = compareToOp;
  }
  /**
   * These fields are public, so they can be set directly as well as through the accessors.
   */
  public String metaCompareTo=null;
  public String ctxCompareTo=null;
  public Op     compareToOp=null;
  
}
