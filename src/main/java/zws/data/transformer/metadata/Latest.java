/*
 * Implements Adapter with an adapt method that ignores its argument.
 */
package zws.data.transformer.metadata;

import zws.util.Adapter;

public class Latest implements Adapter
{

  // Intentionally does nothing
  public void adapt(Object o)
  {
    
    
  }

}
