/*
 * Routed event that carries the Origin of a versioned design.
 */
package zws.event;

import zws.origin.Origin;
import zws.util.RoutedEvent;

public interface VersionedDesignEvent
	extends RoutedEvent
{
	public Origin getOrigin();
}
