/*
 * Marker type for a publishing engine; it declares no methods.
 */
package zws.publishing.engine;

public interface PulishingEngine
{
}
