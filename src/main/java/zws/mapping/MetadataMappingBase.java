/*
 * Skeleton for metadata mappings. Subclasses decide through isMapped whether they apply and do the
 * work in mapSourceToTarget. map guards that call, and execute publishes the target as the
 * operation result. Routing comes from the operation's context.
 */
package zws.mapping;

import zws.data.Metadata;
import zws.exception.InvalidMapping;
import zws.op.OpBase;
import zws.util.RoutedData;

public abstract class MetadataMappingBase 
extends  OpBase
implements MetadataMapping 
{
	public void execute() throws Exception {
	    if ( isMapped() ) { map(); }
	    // The target becomes the result even when nothing was mapped, so callers get it back
	    // unchanged.
	    setResult( getTarget() );
	};
	protected abstract boolean isMapped();
	protected abstract void    mapSourceToTarget() throws InvalidMapping;
	//-- map the source doc into the target doc. 
	//   if the source is not mapped, the target is left unchanged.
	public final void  map() throws InvalidMapping {	
	    if ( !isMapped() ) { return; }
		mapSourceToTarget();
	};
	public void       setSource( Metadata source ) { this.source = source; };
	public Metadata   getSource() { return source; };
	public Metadata   getTarget() { return target; };
	public void       setTarget( Metadata target ) { this.target = target; };
	public RoutedData getSourceRouting() { 
	    // Without a context there is no routing, and null is returned.
	    if ( null == getContext() ) { return null; };
	    return getContext().getSourceRouting(); 
	};
	public RoutedData getTargetRouting() { 
	    if ( null == getContext() ) { return null; };
	    return getContext().getTargetRouting(); 
	};	
	//-- data
	private Metadata source = null;
	private Metadata target = null;	
}
