/*
 * Marker interface extending RoutedEvent with no members of its own.
 */
package zws.event;

import zws.util.RoutedEvent;

public interface hiEvent
	extends RoutedEvent
{
}
