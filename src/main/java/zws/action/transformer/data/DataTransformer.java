/*
 * Abstract subtype of Transformer that adds no fields or methods of its own.
 */
package zws.action.transformer.data;

import zws.action.transformer.Transformer;

public abstract class DataTransformer extends Transformer
{
}
