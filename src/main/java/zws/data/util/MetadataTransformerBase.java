/*
 * Lets a generic transformer work on one Metadata record: adapt loads the record first, then the
 * parameterless transform runs.
 */
package zws.data.util;

import zws.data.Metadata;
import zws.util.TransformerBase;

/**
 * Transformer of one Metadata at a time.
 */
public abstract class MetadataTransformerBase extends TransformerBase implements MetadataTransformer
{
  /**
   * Adapts the metadata, then returns what transform gives.
   */
  public Object transform(Metadata data)
    throws Exception
  {
    adapt(data);

    return transform();
  }
}
