/*
 * Tests whether one named field of a Metadata record equals a configured value. The record comes
 * through bind or setMetadata, and the field name and value come through setters. isTrue compares
 * the trimmed field text against the value, which setValue trims on entry. Matching ignores case
 * unless setIgnoreCase(false) is called.
 */
package zws.logical;

import zws.data.Metadata;

public class MetadataFieldEquals 
extends  LogicalOpBase
{
	public void bind ( Metadata data ) { setMetadata( data           ); };
	/**
	 * A non-Metadata argument fails the cast with ClassCastException.
	 */
	public void bind ( Object   data ) { bind    ( (Metadata) data ); };
	public boolean isTrue() throws Exception {
        if ( null == metadata  ) { throw new LogicException ("Metadata not set for field comparison."); }
        if ( null == fieldName ) { throw new LogicException ("Metadata field name not set for comparison."); }
		// Example: field text " ABC " against value "abc" is true by default.
		if ( ignoreCase ) { 
	        return metadata.get( fieldName ).trim().equalsIgnoreCase( value );			
		} else { 
	        return metadata.get( fieldName ).trim().equals( value );
		}
	};
	public Metadata getMetadata()                    { return metadata; };
	public void     setMetadata( Metadata newMdata ) { metadata = newMdata; };	
	public String   getFieldName() { return fieldName; };
	public void     setFieldName( String name ) { fieldName = name; };
	public String   getValue()  { return value; };
	public void     setValue   ( String newValue ) { value = newValue.trim(); };
	public boolean  getIgnoreCase() { return ignoreCase; };
	public void     setIgnoreCase( boolean caseInsensitive ) { ignoreCase = caseInsensitive; };
	//-- data
	private Metadata metadata = null;
	private String     fieldName  = null;
	private String     value      = null;
	private boolean    ignoreCase = true;
}
