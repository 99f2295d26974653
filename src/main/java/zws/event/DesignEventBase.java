/*
 * Adds to a routed event a list of item metadata, kept in a Vector in the order added, with
 * duplicates allowed.
 */
package zws.event;

import java.util.Collection;
import java.util.Vector;

import zws.data.Metadata;
import zws.util.RoutedEventBase;

/**
 * Base of the design events; the event carries the metadata of the items it concerns.
 */
public class DesignEventBase
	extends RoutedEventBase
	implements DesignEvent
{
	/**
	 * Never null; empty until items are added.
	 */
	public Collection getMetadataList()
	{
		return( metadataList );
	}
	
	public void add( Metadata data )
	{
		metadataList.add( data );
	}
	
	private Collection metadataList = new Vector();
}
