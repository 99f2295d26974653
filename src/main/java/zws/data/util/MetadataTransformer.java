/*
 * Extends Transformer with a step that takes a Metadata and a transform step; in
 * MetadataRemappingSpec, transform reads the data that adapt stored.
 */
package zws.data.util;

import zws.data.Metadata;
import zws.util.Transformer;

public interface MetadataTransformer extends Transformer
{ 
  public void adapt(Metadata data) throws Exception;
  public Object transform() throws Exception;
}
