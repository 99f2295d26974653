package zws.util;

/**
 * Transformer.
 */
public interface Transformer extends Adapter
{
  /**
   * Adapt the specified argument before transformation occurs.
   */
  public void adapt(Object o)
    throws Exception
    ;
  /**
   * Perform the transformation.
   * @return the result of the transformation.
   */
  public Object transform()
    throws Exception
    ;
}
