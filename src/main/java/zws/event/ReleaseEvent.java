/*
 * Routed event reporting old and new release levels for given metadata, and its author.
 */
package zws.event;

import zws.data.Metadata;
import zws.util.RoutedEvent;

public interface ReleaseEvent
	extends RoutedEvent
{
	public String getOldReleaseLevel( Metadata md );
	
	public String getNewReleaseLevel( Metadata md );
	
	public String getAuthor();
}
