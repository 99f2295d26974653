/*
 * Holds mapping instruction sets and uses the one whose source routing matches the origin of the
 * current source record. A key joins a routing's repository route with that of this set's target
 * routing and is compared without regard to case. The first matching set in insertion order wins.
 * That set is handed this set's source and target and runs, and its target then replaces this one.
 */
package zws.mapping;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.application.s;
import zws.exception.InvalidMapping;
import zws.util.DomainContext;
import zws.util.RoutedData;

/**
 * Maps primary "metadata field to metadata field" mappings based on the 
 * source origin repository and the target routing rules.
 */
public class MetadataMappingSet 
extends MetadataMappingBase
{
	protected boolean isMapped() { return null != lookupMappingInstructions(makeKey( getSource().getOrigin() )); };
	public final void map( String fieldName ) throws InvalidMapping { mapSourceToTarget( fieldName ); };
	/**
	 * Single-field variant; when no instructions match, the target is left as it is.
	 */
	protected void mapSourceToTarget( String fieldName ) 
	throws InvalidMapping {
		MetadataMappingInstructions maps = lookupMappingInstructions( makeKey( getSource().getOrigin() ) ); 
		if ( null == maps ) { return; }
		maps.setSource( getSource()   );
		maps.setTarget( getTarget() );
		maps.map( fieldName );
		setTarget( maps.getTarget() );
	};
	protected void    mapSourceToTarget() 
	throws InvalidMapping {
		// No null check is needed here, because map only calls this after isMapped has found
		// matching instructions.
		MetadataMappingInstructions maps = lookupMappingInstructions( makeKey( getSource().getOrigin() ) ); 
		maps.setSource( getSource()   );
		maps.setTarget( getTarget() );
		maps.map();
		setTarget( maps.getTarget() );
	};
	
	private MetadataMappingInstructions lookupMappingInstructions( String key ) { 
		MetadataMappingInstructions maps = null;
	    Iterator iterator = mappings.iterator();
	    while ( iterator.hasNext() ) { 
	        maps = (MetadataMappingInstructions) iterator.next();
	        if ( key.equalsIgnoreCase(makeKey( maps.getSourceRouting() )) ) { return maps; }
	    }
	    return null;
	}
		
	public void add( MetadataMappingInstructions maps ) {
	    // Instructions that have no context get a new one, and every context is chained beneath
	    // this set's context.
	    if ( null == maps.getContext() ) { maps.setContext( new DomainContext() ); }
	    maps.getContext().setParent( getContext() );
		mappings.add( maps );
	}
	private String makeKey( RoutedData source ) { return makeKey(source,getTargetRouting()); }
	private String makeKey( RoutedData source, RoutedData target ) {
		return source.getRepositoryRoute() + s.dot + target.getRepositoryRoute();  
	}
	//-- data
	Collection mappings = new Vector();
}
