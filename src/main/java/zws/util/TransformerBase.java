package zws.util;

import zws.op.OpBase;

/**
 * An OP that is also a TRANSFORMER: executing it adapts its binding and
 * sets the result of the transformation.
 * Concrete sub-classes of this class implement the transformation.
 */
public abstract class TransformerBase extends OpBase implements Transformer
{
  /**
   * Binds this op's own binding through adapt, then stores what transform returns. Overriding
   * adapt therefore changes both execute and transform(Object).
   */
  public void execute()
    throws Exception
  {
    adapt(getBinding());

    setResult(transform());
  }

  /**
   * Bind the current arguments as may be necessary for those transformations
   * that operate on the current arguments.
   * @param o the optional argument.
   */
  public void adapt(Object o)
    throws Exception
  {
    bind(o);
  }

  /**
   * Perform the transformation.
   * @return the result of the transformation.
   * @exception java.lang.Exception thrown by failure of the transformation.
   */
  public abstract Object transform()
    throws Exception
    ;

  /**
   * Apply this transformer by binding it to the specified object.
   * @param o the object to which the transformer is bound.
   * @return the transformation result.
   * @exception Exception - Thrown when the application of the transformer encounters
   *                        problems.
   */
  public final Object transform(Object o)
    throws Exception
  {
    // adapt runs first, so the transformation sees the newly bound object.
    adapt(o);

    return transform();
  }
}
