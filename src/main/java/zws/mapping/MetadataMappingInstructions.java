/*
 * Holds an ordered list of attribute mappings and runs them against this object's source and
 * target: either all of them, or only those that write a given field. Each mapping gets the
 * current source and target just before it runs, so the same instructions can be reused with a new
 * source and target.
 */
package zws.mapping;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.exception.InvalidMapping;
import zws.mapping.attribute.CreateAttribute;
import zws.mapping.attribute.MetadataAttributeMapping;

/**
 * One set of attribute mappings, run in the order added with this set's source and target.
 */
public class MetadataMappingInstructions 
extends MetadataMappingBase
{
	/**
	 * Each attribute mapping decides for itself whether it applies.
	 */
	protected boolean isMapped() { return true; };
	protected void    mapSourceToTarget() 
	throws InvalidMapping {
	    Iterator i = mappings.iterator();
	    while ( i.hasNext() ) { runMapping( (MetadataAttributeMapping) i.next() ); }
	};
	/**
	 * Runs only the mappings that write fieldName: the new field name, or the field name of a
	 * CreateAttribute.
	 */
	public void map( String fieldName ) 
	throws InvalidMapping {
	    Iterator i = mappings.iterator();
	    while ( i.hasNext() ) { 
	        MetadataAttributeMapping m = (MetadataAttributeMapping) i.next();
	        // Example: a CreateAttribute with field name "desc" runs for map("desc"), while any
	        // other mapping runs only when its new field name is "desc".
	        String written = ( m instanceof CreateAttribute ) ? m.getFieldName() : m.getNewFieldName();
	        // fieldName must not be null, because equals is called on it.
	        if ( fieldName.equals( written ) ) { runMapping( m ); }
	    }
	};
	private void runMapping( MetadataAttributeMapping m ) 
	throws InvalidMapping {
	    m.setSource( getSource() );
	    m.setTarget( getTarget() );
	    m.map();
	}
	public void add( MetadataAttributeMapping m ) { mappings.add( m ); }
	//-- data
	Collection mappings = new Vector();
}
