/*
 * A routed event that also carries the origin of one versioned item, held in a plain field that
 * starts null.
 */
package zws.event;

import zws.origin.Origin;
import zws.util.RoutedEventBase;

public class VersionedDesignEventBase
	extends RoutedEventBase
	implements VersionedDesignEvent
{
	public Origin getOrigin()
	{
		return( origin );
	}
	
	public void setOrigin( Origin o )
	{
		origin = o;
	}
	
	private Origin origin = null;
}
