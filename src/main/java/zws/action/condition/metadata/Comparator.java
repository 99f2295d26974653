/*
 * Subclasses implement compare against another Metadata, and isTrue feeds it the value named
 * "compareTo" from getRequired. The class also carries a compareTo metadata, two context names and
 * the op that add stores, all exposed as bean properties.
 */
package zws.action.condition.metadata;

import zws.action.condition.Conditional;
import zws.data.Metadata;
import zws.op.Op;

/**
 * Base for conditions that compare the grabbed metadata with the metadata resolved for the
 * compareTo property.
 */
public abstract class Comparator extends Conditional
{
  public abstract boolean compare(Metadata other) throws Exception;

  public boolean isTrue() throws Exception
  {
    // The cast means a compareTo value that is not Metadata throws ClassCastException.
    return compare((Metadata)getRequired("compareTo"));
  }

  /**
   * The added op supplies the metadata compared to.
   */
  public void add(Op op)
  {
    // A later add replaces the earlier op, since only one is kept.
    compareToOp = op;
  }

  public Metadata getCompareTo() {
    return compareTo;
  }

  public void setCompareTo(Metadata compareTo) {
    this.compareTo = compareTo;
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

  public String getCtxDefaultCompareTo() {
    return ctxDefaultCompareTo;
  }

  public void setCtxDefaultCompareTo(String ctxDefaultCompareTo) {
    this.ctxDefaultCompareTo = ctxDefaultCompareTo;
  }

  private Metadata compareTo = null;
  private String ctxCompareTo = null;
  private Op compareToOp = null;
  private String ctxDefaultCompareTo = null;
}
