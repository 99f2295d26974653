/*
 * A routed event that carries a list of item metadata and an author property. The old and new
 * release levels are read from each item's own fields, not from the event.
 */
package zws.event;

import java.util.Collection;
import java.util.Vector;

import zws.data.Metadata;
import zws.util.RoutedEventBase;

/**
 * Base of the release events; the event carries the metadata of the items whose release level
 * changed, and each item carries its old and new level.
 */
public class ReleaseEventBase
	extends RoutedEventBase
	implements ReleaseEvent
{
	/**
	 * md need not belong to this event's list; any Metadata that has the level fields gives an
	 * answer.
	 */
	public String getOldReleaseLevel( Metadata md )
	{
		return( md.get( OLD_RELEASE_LEVEL ) );
	}
	
	public String getNewReleaseLevel( Metadata md )
	{
		return( md.get( NEW_RELEASE_LEVEL ) );
	}
	
	public String getAuthor()
	{
		return( getString( AUTHOR ) );
	}
	
	public void setAuthor( String author )
	{
		set( AUTHOR, author );
	}
	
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
	
	/**
	 * Metadata field names of the levels, apart from "release-level", which handlers overwrite.
	 */
	public static String OLD_RELEASE_LEVEL = "old-release-level";
	public static String NEW_RELEASE_LEVEL = "new-release-level";
	private static String AUTHOR = "author";
}
