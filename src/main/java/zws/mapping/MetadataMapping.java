/*
 * Contract for an operation that maps a source Metadata record into a target record and exposes
 * the source and target routing it works between.
 */
package zws.mapping;

import zws.data.Metadata;
import zws.exception.InvalidMapping;
import zws.op.Op;
import zws.util.RoutedData;

public interface MetadataMapping
extends Op
//=============
{
	public void        setSource( Metadata source );
	public Metadata    getTarget();
	public void        setTarget( Metadata target );
	public RoutedData  getSourceRouting();
	public RoutedData  getTargetRouting();
	public void        map() throws InvalidMapping;
}
