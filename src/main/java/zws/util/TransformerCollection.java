/*
 * A serializable collection tied to a transformer, which can be bound to another collection.
 */
package zws.util;

import java.io.Serializable;
import java.util.Collection;

public interface TransformerCollection
    extends Collection, Serializable
{
  public void bind(Collection c)
    ;
  public Transformer getTransformer()
    ;
  public void setTransformer(Transformer tfmr)
    ;
}
