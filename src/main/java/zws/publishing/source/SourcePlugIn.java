/*
 * Marker type for a publishing source plug-in; it declares no methods.
 */
package zws.publishing.source;

public interface SourcePlugIn
{
}
